package loon.core.graphics.opengl;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import loon.core.LSystem;

/**
 * Stand-in for the LGame engine's texture: an image read from the app's assets ("assets/x" is the
 * asset x) that GLEx draws in software.
 */
public class LTexture {

	private BufferedImage image;

	public LTexture(String path) {
		String asset = path.startsWith("assets/") ? path.substring("assets/".length()) : path;
		try (InputStream in = LSystem.activity.getAssets().open(asset)) {
			image = ImageIO.read(in);
		} catch (IOException e) {
			throw new IllegalArgumentException("missing asset " + path, e);
		}
	}

	private LTexture(BufferedImage image) {
		this.image = image;
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}

	/** A mirrored copy: horizontally, vertically or both. */
	public LTexture flip(boolean horizontal, boolean vertical) {
		int w = image.getWidth(), h = image.getHeight();
		BufferedImage copy = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = copy.createGraphics();
		g.drawImage(image, horizontal ? w : 0, vertical ? h : 0, horizontal ? -w : w,
				vertical ? -h : h, null);
		g.dispose();
		return new LTexture(copy);
	}

	public void dispose() {
		image = null;
	}

	BufferedImage getImage() {
		return image;
	}
}
