/* Stand-in for the AndEngine GLES1 engine: an entity's position, scale, rotation, children and modifiers. Nothing is drawn. */
package org.anddev.andengine.entity;

import java.util.ArrayList;

import org.anddev.andengine.entity.modifier.IEntityModifier;

public class Entity {
	protected float mX;
	protected float mY;
	private float mScale = 1;
	private float mRotation;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getScale() {
		return this.mScale;
	}

	public void setScale(final float pScale) {
		this.mScale = pScale;
	}

	public float getRotation() {
		return this.mRotation;
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	/**
	 * The child gets no parent here, unlike AndEngine, which sets this entity as its parent.
	 */
	public void attachChild(final Entity pEntity) {
		this.mChildren.add(pEntity);
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public Entity getChild(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	/** Runs this entity's modifiers, then its children's, for the time that has passed. */
	public void onUpdate(final float pSecondsElapsed) {
		// AndEngine can be told to skip an entity's updates, but this stub always runs them.
		for (final IEntityModifier entityModifier : this.mEntityModifiers) {
			entityModifier.onUpdate(pSecondsElapsed, this);
		}
		this.mEntityModifiers.removeIf(IEntityModifier::isFinished);
		for (final Entity child : this.mChildren) {
			child.onUpdate(pSecondsElapsed);
		}
	}
}
