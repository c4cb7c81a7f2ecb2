package loon.core.graphics.opengl;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import loon.core.geom.Matrix;
import loon.core.graphics.LColor;

/**
 * Stand-in for the LGame engine's GLEx, without OpenGL: it draws into one 800x480 image in software,
 * honouring position, size, scale, mirror, alpha, clip and the matrix; colour tints and blend modes
 * are ignored.
 */
public class GLEx {

	public enum Direction {
		TRANS_MIRROR
	}

	public static final int WIDTH = 800, HEIGHT = 480;

	private final BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
	private final Graphics2D g = image.createGraphics();
	private AffineTransform matrix = new AffineTransform();
	private Color color = Color.WHITE;

	public GLEx() {
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 18));
	}

	/** The frame as painted so far. */
	public BufferedImage getImage() {
		return image;
	}

	/** Starts a frame: no matrix, the whole screen as clip, opaque, white. */
	public void begin() {
		matrix = new AffineTransform();
		setClip(0, 0, WIDTH, HEIGHT);
		setAlphaValue(255);
		resetColor();
	}

	public void drawTexture(LTexture t, float x, float y) {
		draw(t, x, y, 1, 1, false);
	}

	public void drawTexture(LTexture t, float x, float y, LColor c) {
		draw(t, x, y, 1, 1, false);
	}

	public void drawTexture(LTexture t, float x, float y, Direction d) {
		draw(t, x, y, 1, 1, d == Direction.TRANS_MIRROR);
	}

	public void drawTexture(LTexture t, float x, float y, LColor c, Direction d) {
		draw(t, x, y, 1, 1, d == Direction.TRANS_MIRROR);
	}

	public void drawTexture(LTexture t, float x, float y, float w, float h) {
		draw(t, x, y, w / t.getWidth(), h / t.getHeight(), false);
	}

	public void drawTexture(LTexture t, float x, float y, float w, float h, LColor c) {
		draw(t, x, y, w / t.getWidth(), h / t.getHeight(), false);
	}

	/** Scaled from the top left corner; the rotation and origin that the game passes are 0 and null. */
	public void drawTexture(LTexture t, float x, float y, LColor c, float rotation, Object origin,
			float scale, Direction d) {
		draw(t, x, y, scale, scale, d == Direction.TRANS_MIRROR);
	}

	private void draw(LTexture t, float x, float y, float sx, float sy, boolean mirror) {
		BufferedImage img = t.getImage();
		AffineTransform at = new AffineTransform(matrix);
		at.translate(x, y);
		at.scale(sx, sy);
		if (mirror) {
			at.translate(img.getWidth(), 0);
			at.scale(-1, 1);
		}
		g.drawImage(img, at, null);
	}

	public void drawString(String s, float x, float y) {
		AffineTransform at = new AffineTransform(matrix);
		at.translate(x, y + g.getFontMetrics().getAscent());
		g.setTransform(at);
		g.setColor(color);
		g.drawString(s, 0, 0);
		g.setTransform(new AffineTransform());
	}

	public void fillRect(float x, float y, float w, float h) {
		g.setColor(color);
		g.fill(matrix.createTransformedShape(new Rectangle2D.Float(x, y, w, h)));
	}

	public void setColor(LColor c) {
		color = new Color(c.r, c.g, c.b);
	}

	public void resetColor() {
		color = Color.WHITE;
	}

	public void setAlphaValue(int alpha) {
		float a = Math.max(0, Math.min(255, alpha)) / 255f;
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, a));
	}

	public void setBlendMode(int mode) {
	}

	/** In screen coordinates, whatever the matrix. */
	public void setClip(int x, int y, int w, int h) {
		g.setClip(x, y, w, h);
	}

	public void setMatrixMode(Matrix m) {
		matrix = m.toAffineTransform();
	}
}
