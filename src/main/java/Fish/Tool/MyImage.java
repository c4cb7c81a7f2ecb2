/*
 * Wraps a texture with a position and draws it in several styles: plain, light-gray tinted,
 * enlarged, mirrored, or shifted sideways. Every paint method swallows any exception from drawing,
 * so a failed draw is skipped without notice.
 */
package Fish.Tool;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

//图片绘制工具类
public class MyImage {
	
	private LTexture image;
	private int x;
	private int y;
	private int w;
	private int h;
	private float bei;
	private float bei_speed = 0.01f;
	private int count;

	public MyImage(String str, int x, int y) 
	{

		// The path gets the prefix assets/, so callers pass a path relative to that folder.
		this.image = new LTexture("assets/"+str);
		this.x = x;
		this.y = y;
		// w and h are copied here; setW and setH change only these fields, while every paint
		// method uses the texture's own size.
		this.w = this.image.getWidth();
		this.h = this.image.getHeight();
		bei = -0.02f;
	}
	
	public MyImage(LTexture image, int x, int y) 
	{

		this.image = image;
		this.x = x;
		this.y = y;
		this.w = this.image.getWidth();
		this.h = this.image.getHeight();
	}

	public int getX()
	{
		return x;
	}
	
	public void setX(int x)
	{
		this.x = x;
	}

	public int getY() 
	{
		return y;
	}

	public void setY(int y) 
	{
		this.y = y;
	}
	
	public int getW()
	{
		return w;
	}
	
	public void setW(int w) 
	{
		this.w = w;
	}
	
	public int getH()
	{
		return h;
	}
	
	public void setH(int h) 
	{
		this.h = h;
	}
	
	

	public void pointnull() 
	{
		
		// Afterwards image is null, so paintBig and paintBigGray throw on getWidth and their catch
		// hides it.
		image.dispose();
		image = null;
	}

	// 画正图
	public void paint(GLEx g) 
	{
		try 
		{
			
			g.drawTexture(image, x, y);
		}
		catch (Exception e)
		{

		}
	}
	
	// 画正图灰色
	public void paintGray(GLEx g) 
	{
		try 
		{
			
			g.drawTexture(image, x, y,LColor.lightGray);
		}
		catch (Exception e)
		{

		}
	}

	// 画大一点的正图灰色
	public void paintBigGray(GLEx g) 
	{
		try 
		{
			// The 6% offset is half of the 12% enlargement; for example, a 100-wide image drawn
			// 112 wide starts 6 further left.
			g.drawTexture(image, x - image.getWidth()*0.06f, y - image.getHeight()*0.06f,LColor.lightGray, 0, null, 1.12f,
					null);

		}
		catch (Exception e)
		{

		}
	}

	// 画大一点的正图
	public void paintBig(GLEx g) 
	{
		try 
		{
			
			g.drawTexture(image, x - image.getWidth()*0.06f, y - image.getHeight()*0.06f, null, 0, null, 1.12f,
					null);
		}
		catch (Exception e) 
		{

		}
	}

	// 画镜像图
	public void paintMirror(GLEx g) 
	{
		try 
		{
			
			g.drawTexture(image,x, y,GLEx.Direction.TRANS_MIRROR);
		}
		catch (Exception e)
		{

		}
	}
	
	// 画镜像图灰色
	public void paintMirrorGray(GLEx g) 
	{
		try 
		{
			
			g.drawTexture(image,x, y,LColor.lightGray,GLEx.Direction.TRANS_MIRROR);
		}
		catch (Exception e)
		{

		}
	}
	
	// 画横向偏移的正图
	public void paintx(GLEx g ,int xlen) 
	{
		try 
		{
			
			g.drawTexture(image, x+xlen, y);
		}
		catch (Exception e)
		{

		}
	}

}
