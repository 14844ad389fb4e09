// Stand-in for libGDX's Touchable (shrunk name i), for the text host.
package com.badlogic.gdx.f.a;

public enum i { enabled, disabled }
