/*
 * Stand-in for the ByteDance (Pangle) ad SDK, which no registry serves: only the members AdCSJ
 * calls. It serves no real ads; it answers on the main looper after each call returns.
 */
package com.bytedance.sdk.openadsdk;

import java.util.List;

/** The reasons a user may give for hiding an ad. */
public class DislikeInfo {
    private final List<FilterWord> filterWords;

    public DislikeInfo(List<FilterWord> filterWords) {
        this.filterWords = filterWords;
    }

    public List<FilterWord> getFilterWords() {
        return filterWords;
    }
}
