// Stand-in for libGDX's Interpolation (shrunk twin d), for the text host.
package com.badlogic.gdx.math;

public abstract class Interpolation extends d {}
