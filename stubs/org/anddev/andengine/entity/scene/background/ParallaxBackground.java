/* Stand-in for the AndEngine GLES1 engine: a background made of entities. Nothing is drawn, so its colour and the entities' parallax factors are not kept. */
package org.anddev.andengine.entity.scene.background;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;

public class ParallaxBackground {
	private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();

	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
		this.mParallaxEntities.add(pParallaxEntity);
	}

	public List<ParallaxEntity> getParallaxEntities() {
		return this.mParallaxEntities;
	}

	public static class ParallaxEntity {
		private final Entity mShape;

		public ParallaxEntity(final float pParallaxFactor, final Entity pShape) {
			this.mShape = pShape;
		}

		public Entity getShape() {
			return this.mShape;
		}
	}
}
