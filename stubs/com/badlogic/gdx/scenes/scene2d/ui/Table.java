// Stand-in for libGDX's Table (shrunk twin f.a.b.g), for the text host.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Table extends com.badlogic.gdx.f.a.b.g {
	public Table() {}
}
