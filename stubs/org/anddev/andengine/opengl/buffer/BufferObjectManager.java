/* Stand-in for the AndEngine GLES1 engine: the manager of vertex buffers. There is no GPU here, so it only keeps which one is active. */
package org.anddev.andengine.opengl.buffer;

public class BufferObjectManager {
	private static BufferObjectManager sActiveInstance;

	public static void setActiveInstance(final BufferObjectManager pActiveInstance) {
		sActiveInstance = pActiveInstance;
	}
}
