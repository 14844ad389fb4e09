// Stand-in for libGDX's Color (shrunk twin b), for the text host.
package com.badlogic.gdx.graphics;

public class Color extends b {}
