package loon.core.geom;

import java.awt.geom.AffineTransform;

/**
 * Stand-in for the LGame engine's matrix, as TanChuMatrix uses it: translation and scale each set
 * the whole matrix, and add(m) appends m, so that it applies after this one.
 */
public class Matrix {

	private final AffineTransform transform = new AffineTransform();

	public void translation(float x, float y) {
		transform.setToTranslation(x, y);
	}

	public void scale(float x, float y) {
		transform.setToScale(x, y);
	}

	public void add(Matrix m) {
		transform.preConcatenate(m.transform);
	}

	public AffineTransform toAffineTransform() {
		return new AffineTransform(transform);
	}
}
