/*
 * Drives the player fish each frame: logic() advances the fade-in, the super growth and shrink,
 * the stun and animation counters, and the entry drop that runs before the player takes control.
 * paint() then draws one clipped frame of the matching sprite strip. A tap goes to setheroxy(),
 * which stores a direction and target that changexy() follows on later frames. Position, size,
 * facing, hitbox and most flags live in static Data fields shared with other code, so
 * initheroall() or setshuju() must run after any scale change to keep width, height and hitbox
 * offsets in step. init() resets for a new round, and pointnull() releases the textures, so
 * nothing may be painted after it.
 */
package Fish.MyGame;

import Fish.Tool.ALUTIL;
import Fish.Tool.Data;
import Fish.Tool.MyJiaoDu;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class MyHero {
	// 喷水气泡
	private boolean boolmaopao;
	// 眩晕
	private boolean boolyun;
	// 动画帧
	private int fish_index;
	// 落水音效是否已播放
	private boolean boolluoshui_sound;
	// 超级状态缩放
	private float chaoji;
	// 超级状态计数
	private int chaoji_count;
	// 状态 0是游动 1是吃 2是转身
	private int fish_states;
	// 碰撞框偏移
	private float peng_w_juli, peng_h_juli;
	// 游动速度
	private float fish_speed, fish_initspeed;
	// 透明度
	private int alp;
	// 初始透明度
	private static int chushi_alp = 180;
	// 落水速度
	private float diaoluo_speed;
	// 眩晕计数
	private int yun_time;
	// 变色
	private LColor fishcolor;
	// 指定点
	private float fishendx, fishendy;
	// 角度
	int jiaodu;
	// 是否点击屏幕
	private boolean enter;
	/**
	 * Scaled height of one stun frame, recomputed with every scale change.
	 */
	private float fishh_yun;
	private int h_yun;
	/**
	 * Base scale. Hero 1 draws at this size, and super growth adds chaoji on top of it.
	 */
	private final float chushibili = 0.4f;
	/**
	 * Unscaled size of one frame: the full texture width, and the swim strip height divided by its
	 * frame count, because frames are stacked vertically.
	 */
	private int w, h;
	// 各动画帧数: 游动 吃食物 转身 眩晕
	private final int fishyou_count = 10, fisheat_count = 6,
			fishround_count = 5, fishyun_count = 3;

	/**
	 * Each right-facing texture is the matching left texture flipped horizontally.
	 */
	private LTexture imgfishl, imgfishr;
	private LTexture imgfishleat, imgfishreat;
	private LTexture imgfishlround, imgfishrround;
	private LTexture imgfishyunl, imgfishyunr;

	public boolean isEnter() {
		return enter;
	}

	public void setEnter(boolean enter) {
		this.enter = enter;
	}

	public boolean isBoolyun() {
		return boolyun;
	}

	public void setBoolyun(boolean boolyun) {
		// The stun only takes effect once more than 80 frames have passed since the last one
		// started. logic() ends a stun at 40, so the fish stays immune for 41 more frames after it
		// recovers. The target is pinned to the current spot, so the fish does not resume swimming
		// toward an old tap.
		if (yun_time > 80) {
			fishendx = Data.fishx;
			fishendy = Data.fishy;
			enter = false;
			this.boolyun = boolyun;
			yun_time = 0;
			ALUTIL.StartSound("sound/hitme.ogg", 0.8f);
		}
	}

	public int getFish_states() {
		return fish_states;
	}

	public void setFish_states(int fish_states) {
		// Restarts the frame counter so a new animation begins on its first frame.
		fish_index = 0;
		// 吃东西时解除眩晕
		if (fish_states == 1 && boolyun) {
			boolyun = false;
			fishendx = Data.fishx;
			fishendy = Data.fishy;
			enter = false;
		}
		this.fish_states = fish_states;
	}

	public float getFish_speed() {
		return fish_speed;
	}

	public MyHero() {
		imgfishl = new LTexture("assets/game/fishhero/hero0.png");
		imgfishr = imgfishl.flip(true, false);

		imgfishleat = new LTexture("assets/game/fishhero/hero1.png");
		imgfishreat = imgfishleat.flip(true, false);

		imgfishlround = new LTexture("assets/game/fishhero/hero2.png");
		imgfishrround = imgfishlround.flip(true, false);

		imgfishyunl = new LTexture("assets/game/fishhero/hero3.png");
		imgfishyunr = imgfishyunl.flip(true, false);

		// Set before init() because initheroall() leaves the scale unchanged when heroID is not 1
		// to 3.
		Data.shijibili = chushibili;
		w = imgfishl.getWidth();
		// For example, a swim strip 1000 px tall gives h = 100 and fishh = 40 at scale 0.4.
		h = imgfishl.getHeight() / fishyou_count;
		Data.fishw = w * chushibili;
		Data.half_fishw = Data.fishw / 2.0f;
		Data.fishh = h * chushibili;
		Data.half_fishh = Data.fishh / 2.0f;

		h_yun = imgfishyunl.getHeight() / fishyun_count;
		fishh_yun = h_yun * chushibili;
		init();
	}

	public void init() {
		Data.fishx = 400;
		Data.fishy = 0;
		diaoluo_speed = 6;
		alp = 75;
		Data.speedx = Data.speedy = 0;
		Data.boolwudi = true;
		Data.boolleft = false;
		boolyun = false;
		enter = false;
		Data.boolfishinitok = false;
		du_index = 0;
		Data.booldu = false;
		fish_index = 0;
		fish_states = 0;

		// Speed grows by 1/20 per level: at level 10 it is 7.0.
		fish_initspeed = 6.5f + Data.play_guanka / 20.0f;
		initheroall();

		// 是否播放掉落音效
		boolluoshui_sound = false;
	}

	/**
	 * Disposes all eight textures and nulls them, so paint() must not run afterwards.
	 */
	public void pointnull() {
		imgfishr.dispose();
		imgfishr = null;
		imgfishreat.dispose();
		imgfishreat = null;
		imgfishyunr.dispose();
		imgfishyunr = null;
		imgfishrround.dispose();
		imgfishrround = null;
		imgfishl.dispose();
		imgfishl = null;
		imgfishleat.dispose();
		imgfishleat = null;
		imgfishyunl.dispose();
		imgfishyunl = null;
		imgfishlround.dispose();
		imgfishlround = null;
	}

	public void logic() {
		// 透明值
		if (alp != 300) {
			alp++;
			if (alp >= 300) {
				alp = 300;
				Data.boolwudi = false;
			}
		}
		// Super timeline in frames: music starts at 20, growth runs up to 330, shrinking follows,
		// the music is switched back at 368, and everything ends after Data.chaojitime.
		if (Data.boolchaoji) {
			chaoji_count++;
			if (chaoji_count == 20) {
				ALUTIL.OpenCloseMusic("chaoji.mp3", Data.bool_music);
			}
			if (chaoji_count > 330) {
				// Shrinks by 0.007 per frame down to a floor of 0.25, so the scale settles at
				// 0.65, about 39 frames after the shrink starts.
				chaoji -= 0.007f;
				if (chaoji < 0.25f) {
					chaoji = 0.25f;
				}
				if (chaoji_count == 368) {
					ALUTIL.MusicSelect();
				}
				setshuju();
			} else {
				// Grows by 0.06 per frame. After about seven steps chaoji passes 0.4, jumps to
				// 0.52 (scale 0.92) and the speed gains 2. Because 0.52 is no longer below 0.5,
				// growth stops there.
				if (chaoji < 0.5f) {
					chaoji += 0.06f;
					if (chaoji > chushibili) {
						chaoji = chushibili + 0.12f;
						fish_speed = fish_initspeed + 2;
					}
					setshuju();
				}
			}
			if (chaoji_count > Data.chaojitime) {
				// Restores the hero's own scale and speed and clears the super tint.
				initheroall();
				Data.boolchaoji = false;
				chaoji_count = 0;
			}
		}
		// The hitbox is recomputed every frame, even during the entry drop.
		initpeng();
		if (Data.boolfishinitok) {
			fish_index++;
			if (Data.booldu) {
				du_index++;
				// The booldu effect lasts 81 frames.
				if (du_index > 80) {
					du_index = 0;
					Data.booldu = false;
				}
			}
			yun_time++;
			if (boolyun) {
				// 15 ticks show 3 stun frames, since paint divides the index by 5.
				if (fish_index > 14) {
					fish_index = 0;
				}
				if (yun_time == 40) {
					boolyun = false;
					fishendx = Data.fishx;
					fishendy = Data.fishy;
					enter = false;
				}
			} else {
				changexy();
				switch (fish_states) {
				case 0:
					// 30 ticks show 10 swim frames, since paint divides by 3. Eating (18 ticks, 6
					// frames) and turning (15 ticks, 5 frames) then fall back to swimming.
					if (fish_index > 29) {
						fish_index = 0;
					}
					break;
				case 1:
					if (fish_index > 17) {
						fish_index = 0;
						fish_states = 0;
					}
					break;
				case 2:
					if (fish_index > 14) {
						fish_index = 0;
						fish_states = 0;
					}
					break;
				}
			}
		} else {
			// The drop waits until alp reaches 180, 105 frames after init(). Above y 180 the fall
			// speeds up by 1.2 per frame. Below it, the speed drops by 2.2 per frame, and once it
			// turns negative, control is handed to the player.
			if (alp >= chushi_alp) {
				if (!boolluoshui_sound) {
					ALUTIL.StartSound("sound/restart.mp3", 1f);
					boolluoshui_sound = true;
				}
				if (Data.fishy > 180.0f) {
					diaoluo_speed -= 2.2f;
					if (diaoluo_speed < 10) {
						// The bubble flag toggles every frame while the fall speed is below 10.
						boolmaopao = !boolmaopao;
					}
				} else {
					diaoluo_speed += 1.2f;
				}
				Data.fishy += diaoluo_speed;
				if (diaoluo_speed < 0) {
					Data.boolfishinitok = true;
					boolmaopao = false;
					Data.xiang_index = 1;
				}
			}
		}
	}

	public boolean isBoolmaopao() {
		return boolmaopao;
	}

	public void setBoolmaopao(boolean boolmaopao) {
		this.boolmaopao = boolmaopao;
	}

	public void paint(GLEx g) {
		// Nothing is drawn until alp reaches 180. During the drop the alpha stays at 180. After
		// control starts, the fish blinks: 11 of every 16 frames draw at 180 and the rest at 235,
		// until alp reaches 300.
		if (alp >= chushi_alp) {
			if (alp != 300) {
				if (!Data.boolfishinitok) {
					g.setAlphaValue(chushi_alp);
				} else {
					if (alp % 16 < 11) {
						g.setAlphaValue(chushi_alp);
					} else {
						g.setAlphaValue(235);
					}

				}
			}
			// While booldu is set, the sprite is tinted light green instead of fishcolor.
			// fishcolor is null outside super mode and orange-red during it.
			if (Data.booldu) {
				if (Data.boolleft) {
					if (boolyun) {
						// The clip shows one frame, and the strip is shifted up by frame index
						// times frame height. For example, fish_index 7 gives stun frame 1.
						g.setClip((int) (Data.fishx - Data.half_fishw),
								(int) (Data.fishy - fishh_yun),
								(int) Data.fishw, (int) fishh_yun);
						g.drawTexture(imgfishyunl, Data.fishx
								- Data.half_fishw, Data.fishy - fishh_yun
								- (fish_index / 5) * fishh_yun, LColor.lightGreen,
								0.0f, null, Data.shijibili, null);
					} else {
						g.setClip((int) (Data.fishx - Data.half_fishw),
								(int) (Data.fishy - Data.fishh),
								(int) Data.fishw, (int) Data.fishh);
						switch (fish_states) {
						case 0:
							g.drawTexture(imgfishl, Data.fishx
									- Data.half_fishw, Data.fishy
									- Data.fishh
									- (fish_index / 3) * Data.fishh, LColor.lightGreen,
									0.0f, null, Data.shijibili, null);
							break;
						case 1:
							g.drawTexture(imgfishleat, Data.fishx
									- Data.half_fishw, Data.fishy
									- Data.fishh
									- (fish_index / 3) * Data.fishh, LColor.lightGreen,
									0.0f, null, Data.shijibili, null);
							break;
						case 2:
							// The turn strip uses the opposite flip to the swim strip for the same
							// boolleft, because changexy flips boolleft at the moment the turn
							// starts.
							g.drawTexture(imgfishrround, Data.fishx
									- Data.half_fishw, Data.fishy
									- Data.fishh
									- (fish_index / 3) * Data.fishh, LColor.lightGreen,
									0.0f, null, Data.shijibili, null);
							break;
						}

					}
				} else {
					if (boolyun) {
						g.setClip((int) (Data.fishx - Data.half_fishw),
								(int) (Data.fishy - fishh_yun),
								(int) Data.fishw, (int) fishh_yun);
						g.drawTexture(imgfishyunr, Data.fishx
								- Data.half_fishw, Data.fishy - fishh_yun
								- (fish_index / 5) * fishh_yun, LColor.lightGreen,
								0.0f, null, Data.shijibili, null);
					} else {
						g.setClip((int) (Data.fishx - Data.half_fishw),
								(int) (Data.fishy - Data.fishh),
								(int) Data.fishw, (int) Data.fishh);
						switch (fish_states) {
						case 0:
							g.drawTexture(imgfishr, Data.fishx
									- Data.half_fishw, Data.fishy
									- Data.fishh
									- (fish_index / 3) * Data.fishh, LColor.lightGreen,
									0.0f, null, Data.shijibili, null);
							break;
						case 1:
							g.drawTexture(imgfishreat, Data.fishx
									- Data.half_fishw, Data.fishy
									- Data.fishh
									- (fish_index / 3) * Data.fishh, LColor.lightGreen,
									0.0f, null, Data.shijibili, null);
							break;
						case 2:
							g.drawTexture(imgfishlround, Data.fishx
									- Data.half_fishw, Data.fishy
									- Data.fishh
									- (fish_index / 3) * Data.fishh, LColor.lightGreen,
									0.0f, null, Data.shijibili, null);
							break;
						}

					}
				}
			} else {
				if (Data.boolleft) {
					if (boolyun) {
						g.setClip((int) (Data.fishx - Data.half_fishw),
								(int) (Data.fishy - fishh_yun),
								(int) Data.fishw, (int) fishh_yun);
						g.drawTexture(imgfishyunl, Data.fishx
								- Data.half_fishw, Data.fishy - fishh_yun
								- (fish_index / 5) * fishh_yun, fishcolor,
								0.0f, null, Data.shijibili, null);
					} else {
						g.setClip((int) (Data.fishx - Data.half_fishw),
								(int) (Data.fishy - Data.fishh),
								(int) Data.fishw, (int) Data.fishh);
						switch (fish_states) {
						case 0:
							g.drawTexture(imgfishl, Data.fishx
									- Data.half_fishw, Data.fishy
									- Data.fishh
									- (fish_index / 3) * Data.fishh, fishcolor,
									0.0f, null, Data.shijibili, null);
							break;
						case 1:
							g.drawTexture(imgfishleat, Data.fishx
									- Data.half_fishw, Data.fishy
									- Data.fishh
									- (fish_index / 3) * Data.fishh, fishcolor,
									0.0f, null, Data.shijibili, null);
							break;
						case 2:
							g.drawTexture(imgfishrround, Data.fishx
									- Data.half_fishw, Data.fishy
									- Data.fishh
									- (fish_index / 3) * Data.fishh, fishcolor,
									0.0f, null, Data.shijibili, null);
							break;
						}

					}
				} else {
					if (boolyun) {
						g.setClip((int) (Data.fishx - Data.half_fishw),
								(int) (Data.fishy - fishh_yun),
								(int) Data.fishw, (int) fishh_yun);
						g.drawTexture(imgfishyunr, Data.fishx
								- Data.half_fishw, Data.fishy - fishh_yun
								- (fish_index / 5) * fishh_yun, fishcolor,
								0.0f, null, Data.shijibili, null);
					} else {
						g.setClip((int) (Data.fishx - Data.half_fishw),
								(int) (Data.fishy - Data.fishh),
								(int) Data.fishw, (int) Data.fishh);
						switch (fish_states) {
						case 0:
							g.drawTexture(imgfishr, Data.fishx
									- Data.half_fishw, Data.fishy
									- Data.fishh
									- (fish_index / 3) * Data.fishh, fishcolor,
									0.0f, null, Data.shijibili, null);
							break;
						case 1:
							g.drawTexture(imgfishreat, Data.fishx
									- Data.half_fishw, Data.fishy
									- Data.fishh
									- (fish_index / 3) * Data.fishh, fishcolor,
									0.0f, null, Data.shijibili, null);
							break;
						case 2:
							g.drawTexture(imgfishlround, Data.fishx
									- Data.half_fishw, Data.fishy
									- Data.fishh
									- (fish_index / 3) * Data.fishh, fishcolor,
									0.0f, null, Data.shijibili, null);
							break;
						}

					}
				}
			}
			// Restores the full-screen clip and full alpha so later draws are unaffected.
			g.setClip(0, 0, Data.pingw, Data.pingh);
			g.setAlphaValue(255);

		}
	}

	public int getAlp() {
		return alp;
	}

	public void setheroxy(int x, int y) {
		// Ignored until the entry drop ends. Taps within 8 px on both axes are also ignored, which
		// matches the arrival threshold in changexy.
		if (Data.boolfishinitok) {
			if (Math.abs(Data.fishx - x) >= 8 || Math.abs(Data.fishy - y) >= 8) {
				enter = true;
				if (Data.booldu) {
					// 角度 镜像颠倒
					jiaodu = 360 - MyJiaoDu.getJiaoDu(Data.fishx, Data.fishy,
							Data.pingw - x, y);
					Data.speedx = (float) Math.sin(Math.toRadians(jiaodu));
					Data.speedy = (float) Math.cos(Math.toRadians(jiaodu));
					fishendx = Data.pingw - x;
				} else {
					// 角度
					jiaodu = 360 - MyJiaoDu.getJiaoDu(Data.fishx, Data.fishy,
							x, y);
					Data.speedx = (float) Math.sin(Math.toRadians(jiaodu));
					Data.speedy = (float) Math.cos(Math.toRadians(jiaodu));
					fishendx = x;
				}
				fishendy = y;
			}
		}
	}

	public void changexy() {
		// The step is the speed times the direction, scaled by 0.3 under booldu, by 0.7 while
		// eating or turning, and by 1 while swimming. For example, 6.5 speed with no bonus moves
		// 1.95 px per frame under booldu.
		if (enter) {
			if (Data.booldu) {
				// 速度换算X,Y
				Data.fishx -= (fish_speed + Data.fishheroup) * Data.speedx
						* 0.3f;
				Data.fishy += (fish_speed + Data.fishheroup) * Data.speedy
						* 0.3f;
			} else {
				if (fish_states == 0) {
					// 速度换算X,Y
					Data.fishx -= (fish_speed + Data.fishheroup) * Data.speedx;
					Data.fishy += (fish_speed + Data.fishheroup) * Data.speedy;
				} else {
					// 速度换算X,Y
					Data.fishx -= (fish_speed + Data.fishheroup) * Data.speedx
							* 0.7f;
					Data.fishy += (fish_speed + Data.fishheroup) * Data.speedy
							* 0.7f;
				}
			}
			// 到达指定地点
			if (Math.abs(Data.fishx - fishendx) < 8
					&& Math.abs(Data.fishy - fishendy) < 8) {
				enter = false;
				// 出了边缘
			} else {
				if (Data.fishx > Data.pingw - Data.half_fishw) {
					Data.fishx = Data.pingw - Data.half_fishw;
				} else {
					if (Data.fishx < Data.half_fishw) {
						Data.fishx = Data.half_fishw;
					} else {
						if (Data.fishy < Data.fishh / 2) {
							Data.fishy = Data.fishh / 2;
						} else {
							if (Data.fishy > Data.pingh) {
								Data.fishy = Data.pingh;
							} else {
								// 如果朝左，且目标点在右时
								if (Data.fishx < fishendx - 8) {
									if (Data.boolleft) {
										fish_states = 2;
										fish_index = 0;
										Data.boolleft = false;
									}
								} else {
									if (Data.fishx > fishendx + 8) {
										// 如果朝右且目标点在左时
										if (!Data.boolleft) {
											fish_states = 2;
											fish_index = 0;
											Data.boolleft = true;
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	private int du_index;

	public void initheroall() {
		// Heroes 1, 2 and 3 get scales 0.4, 0.5 and 0.6 and speed bonuses 0, 0.25 and 0.5. Any
		// other ID keeps the current scale and speed.
		switch (Data.heroID) {
		case 1:
			Data.shijibili = chushibili;
			fish_speed = fish_initspeed;
			break;
		case 2:
			Data.shijibili = 0.5f;
			fish_speed = fish_initspeed + 0.25f;
			break;
		case 3:
			Data.shijibili = 0.6f;
			fish_speed = fish_initspeed + 0.5f;
			break;
		}
		// Width is truncated to an int here and in setshuju, unlike in the constructor.
		Data.fishw = (int) (w * Data.shijibili);
		Data.half_fishw = Data.fishw / 2.0f;
		Data.fishh = h * Data.shijibili;
		Data.half_fishh = Data.fishh / 2.0f;
		fishh_yun = h_yun * Data.shijibili;
		// At scale 0.4 the hitbox offsets are 2 px horizontally and 12 px vertically.
		peng_w_juli = 5 * Data.shijibili;
		peng_h_juli = 30 * Data.shijibili;

		// 设置颜色
		fishcolor = null;
	}

	public void upheroID() {
		Data.heroID++;
		// heroID is capped at 3.
		if (Data.heroID > 3) {
			Data.heroID = 3;
		}
	}

	public void chaoji() {
		// Only starts super mode and sets the tint. logic() does the rest, and calling this again
		// restarts the timeline.
		Data.boolchaoji = true;
		fishcolor = new LColor(255, 114, 74);
		chaoji = 0;
		chaoji_count = 0;
	}

	public void setshuju() {
		// Scale is the base 0.4 plus chaoji, whatever the current hero's own scale.
		Data.shijibili = chushibili + chaoji;
		Data.fishw = (int) (w * Data.shijibili);
		Data.half_fishw = Data.fishw / 2.0f;
		Data.fishh = h * Data.shijibili;
		Data.half_fishh = Data.fishh / 2.0f;
		fishh_yun = h_yun * Data.shijibili;
		peng_w_juli = 5 * Data.shijibili;
		peng_h_juli = 30 * Data.shijibili;
	}

	public void initpeng() {
		// The hitbox is a third of the width and the height minus 2.1 vertical offsets. For
		// example, fishh 40 at scale 0.4 gives a height of 40 − 25.2 = 14.8. Facing left, it
		// starts near the left edge. Facing right, it starts a sixth of the width right of centre.
		switch (fish_states) {
		case 0:
		case 1:
			if (Data.boolleft) {
				Data.pengx = Data.fishx - Data.half_fishw + peng_w_juli;
				Data.pengy = Data.fishy - Data.fishh + peng_h_juli;
				Data.pengw = Data.fishw / 3f;
				Data.pengh = Data.fishh - peng_h_juli * 2.1f;
			} else {
				Data.pengx = Data.fishx + Data.fishw / 6f - peng_w_juli;
				Data.pengy = Data.fishy - Data.fishh + peng_h_juli;
				Data.pengw = Data.fishw / 3f;
				Data.pengh = Data.fishh - peng_h_juli * 2.1f;
			}
			break;
		case 2:
			// While turning, the box is centred on x and is a quarter of the width wide.
			Data.pengx = Data.fishx - Data.half_fishw / 4f;
			Data.pengy = Data.fishy - Data.fishh + peng_h_juli;
			Data.pengw = Data.half_fishw / 2f;
			Data.pengh = Data.fishh - peng_h_juli * 2.1f;
			break;
		}
	}
}
