/*
 * Stand-in for the ByteDance (Pangle) ad SDK, which no registry serves: only the members AdCSJ
 * calls. It serves no real ads; it answers on the main looper after each call returns.
 */
package com.bytedance.sdk.openadsdk;

public class FilterWord {
    private final String name;

    public FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
