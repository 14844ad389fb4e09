// Stand-in for the GPU (OpenGL ES 2.0), for the text host: every call does nothing, and shaders compile
// and link, so textures, sprite batches and fonts can be made.
package com.badlogic.gdx.backends.text;

import com.badlogic.gdx.graphics.GL20;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

public class StandInGL {
	public static GL20 create() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (gl, call, args) -> {
			switch (call.getName()) {
				case "glCreateShader":
				case "glCreateProgram":
					return 1;
				case "glGetShaderiv":
				case "glGetProgramiv":
					if ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS) ((IntBuffer) args[2]).put(0, 1);
					return null;
			}
			Class<?> type = call.getReturnType();
			return type == int.class ? 0 : type == boolean.class ? false : type == float.class ? 0f : null;
		});
	}
}
