/* Stand-in for the AndEngine GLES1 engine: the manager of vertex buffers. There is no GPU here, so there is nothing to manage. */
package org.anddev.andengine.opengl.buffer;

public class BufferObjectManager {
	public static void setActiveInstance(final BufferObjectManager pActiveInstance) {
	}
}
