/*
 * Scene2d actor that shows one region at a time from an array of atlas regions, chosen by index.
 * The array constructor sizes the actor to the first region and starts it hidden. play sets the
 * index, resets statetime and shows the actor, and draw renders the chosen region with the actor's
 * transform on every frame.
 */
package com.calvemex.baby.kown.pinyin.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public class MultiImgActor extends Actor {

    public Array<TextureAtlas.AtlasRegion> atlasRegions;

    public TextureRegion currentFrame;

    private float statetime;

    private int index = 0;
    public MultiImgActor(){

    }

    public MultiImgActor(Array<TextureAtlas.AtlasRegion> atlasRegions){
        this();
        this.atlasRegions = atlasRegions;
        // Needs a non-empty array; the first region's size is used for every index.
        setSize(atlasRegions.get(0).getRegionWidth(), atlasRegions.get(0).getRegionHeight());
        this.setVisible(false);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }


    public void hide(){
        this.setVisible(false);
    }

    public void display(){
        this.setVisible(true);
    }


    public void play(int index){
        this.index = index;
        statetime = 0f;
        setVisible(true);
    }

    @Override
    public void draw(Batch spriteBatch, float v) {
        statetime += Gdx.graphics.getDeltaTime();
        // The region is looked up on each draw, so a new play index shows on the next frame, and
        // the index must lie inside the array.
        currentFrame = atlasRegions.get(index);
        spriteBatch.draw(currentFrame,this.getX(), this.getY(), this.getOriginX(), this.getOriginY(), this.getWidth(), this.getHeight(), this.getScaleX(), this.getScaleY(), this.getRotation());
    }

    @Override
    public void clear() {
        super.clear();
    }
}
