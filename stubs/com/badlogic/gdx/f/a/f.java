// Stand-in for libGDX's InputEvent (shrunk name f), for the text host.
package com.badlogic.gdx.f.a;

public class f {}
