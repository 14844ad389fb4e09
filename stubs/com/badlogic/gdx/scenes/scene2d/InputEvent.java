// Stand-in for libGDX's InputEvent (shrunk twin f.a.f), for the text host.
package com.badlogic.gdx.scenes.scene2d;

public class InputEvent extends com.badlogic.gdx.f.a.f {}
