package com.calvemex.baby.kown.pinyin;

import com.badlogic.gdx.InputProcessor;
import com.calvemex.baby.kown.pinyin.common.AbstractBaseGame;
import com.calvemex.baby.kown.pinyin.common.AbstractBaseScreen;

public class GrubGold extends AbstractBaseScreen {
    public GrubGold(AbstractBaseGame game) { super(game); }
    public void show() {}
    public void render(float delta) {}
    public void hide() {}
    public void pause() {}
    public void resize(int w, int h) {}
    public void dispose() {}
    public InputProcessor getInputProcessor() { return null; }
}
