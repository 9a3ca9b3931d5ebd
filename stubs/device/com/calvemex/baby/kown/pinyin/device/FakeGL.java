/*
 * Device stand-in: the phone's GPU. GL20 and GL10 whose calls draw nothing; ids are handed out,
 * shaders compile, programs link and framebuffers are complete.
 */
package com.calvemex.baby.kown.pinyin.device;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

/**
 * Both proxies share one handler and counter, so glGen and glCreate ids count up from 1 across
 * GL20 and GL10.
 */
public class FakeGL {
    private static final AtomicInteger ids = new AtomicInteger(1);

    public static GL20 gl20() {
        return (GL20) Proxy.newProxyInstance(FakeGL.class.getClassLoader(), new Class<?>[]{GL20.class}, FakeGL::answer);
    }

    public static GL10 gl10() {
        return (GL10) Proxy.newProxyInstance(FakeGL.class.getClassLoader(), new Class<?>[]{GL10.class}, FakeGL::answer);
    }

    private static Object answer(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
            int pname = (Integer) args[1];
            ((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
        } else if (name.equals("glGetIntegerv") && args[1] instanceof IntBuffer) {
            ((IntBuffer) args[1]).put(0, 4096);
        } else if (name.startsWith("glGen") && args != null && args.length == 2 && args[1] instanceof IntBuffer) {
            IntBuffer buffer = (IntBuffer) args[1];
            for (int i = buffer.position(); i < buffer.position() + (Integer) args[0]; i++) buffer.put(i, ids.getAndIncrement());
        }
        Class<?> type = method.getReturnType();
        if (name.equals("glCheckFramebufferStatus")) return GL20.GL_FRAMEBUFFER_COMPLETE;
        // Any name gets this string, whereas real GL gives vendor, renderer and extensions their
        // own strings.
        if (name.equals("glGetString")) return "OpenGL ES 2.0";
        if (type == int.class) return name.startsWith("glGen") || name.startsWith("glCreate") ? ids.getAndIncrement() : 0;
        if (type == boolean.class) return false;
        if (type == float.class) return 0f;
        if (type == long.class) return 0L;
        return null;
    }
}
