/*
 * Purchase screen drawn on its own thread. run loops every 70 ms and, while fading in, draws three
 * billing images, the title, promo text and buttons onto a surface offset by the screen ratios.
 * The fade-in counters are shared state between the constructor and run, and drawing stops once
 * fadeInAlpha reaches 255. Taps arrive through onTouchEvent on the UI thread and go to the
 * purchase button first, then the second button. The constructor reads the purchase state and
 * order id from the activity's preferences to choose between an order-info line and the purchase
 * button.
 */
package app.purchase;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceView;

import game.view.images.ImageOptions;
import game.view.images.AnimatedImageMap;
import app.graphics.ItemStack;
import app.ui.paint.PaintPalette;
import app.screen.FontAssets;
import app.screen.ScreenPositions;
import app.screen.ScreenRatios;
import app.screen.widget.ScreenHolder;
import game.view.util.GraphicsUtilities;
import app.util.TextBox;
import app.util.ThreadUtil;
import velvora.studios.occupation.billing.BillingActivity;
import util.Geometry;

public class PurchaseView extends SurfaceView implements Runnable, ScreenHolder {
	
	public final   FontAssets fontAssets;
	public         Thread   gameThread;
	public         boolean  running;
	/**
	 * Per-image fade values. Negative starts delay an image: it is drawn only once its value
	 * reaches 0.
	 */
	public         int      alpha1;
	public         int      alpha2;
	public         int      alpha3;
	/**
	 * Drives the promo text fade and the end of the fade-in. It rises 10 per frame, so 26 frames
	 * pass before it clamps to 255.
	 */
	public         int  fadeInAlpha;
	public         boolean  fadingIn;
	public final   Paint    paint1;
	public final   Paint    paint2;
	public final   Paint    paint3;
	public final Bitmap billing1Bitmap;
	public final Bitmap billing2Bitmap;
	public final Bitmap billing3Bitmap;
	public final BillingActivity activity;
	public final boolean   hasPurchase;
	public final TextBox     titleBox;
	public final TextBox     promoBox;
	public final String appName;
	public final String promoText;
	/**
	 * While set, this text is drawn in place of the purchase button.
	 */
	public String orderIdInfo;
	public final BillingPurchaseButton billingPurchaseButton;
	public final SecondButton secondButton;

	public PurchaseView(BillingActivity activity, Point screenSize) {
		super(activity);
		this.activity = activity;
		Resources res = getResources();
		// Must come before every call below that reads getScreenRatios, including scaleWidth and
		// getScreenPositions.
		screenRatios = new ScreenRatios(screenSize, res);
		fadingIn = true;
		Resources res2 = getResources();
		this.fontAssets = new FontAssets(res2);

		hasPurchase = Geometry.isPurchased(activity.prefs);
		if(hasPurchase) {
			String orderId = activity.prefs.getString("orderId", "");
			// One specific stored order id shows no order info at all.
			if("order-purchased-before-version-209".equals(orderId)) {
				orderIdInfo = null;
			} else {
				orderIdInfo = Geometry.getString("purchase_info", getResources(), orderId);
			}
		} else {
			orderIdInfo = null;
		}
		promoText = Geometry.getString("promo_deal", getResources());
		appName = Geometry.getString("app_name", getResources());
		AnimatedImageMap holder = new AnimatedImageMap(this);
		billing1Bitmap = holder.getBitmap(ItemStack.billing1.getResourceKey(), false, new ImageOptions());
		billing2Bitmap = holder.getBitmap(ItemStack.billing2.getResourceKey(), false, new ImageOptions());
		billing3Bitmap = holder.getBitmap(ItemStack.billing3.getResourceKey(), false, new ImageOptions());
		paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
		alpha1 = 0;
		// With the step of 14, alpha2 starts drawing after 4 frames and alpha3 after 2. Alpha1
		// reaches 255 after 19 frames, alpha2 after 23 and alpha3 after 21, all before the fade-in
		// ends.
		alpha2 = -56;
		alpha3 = -28;
		fadeInAlpha = 0;
		paint1.setAlpha(alpha1);
		paint2.setAlpha(alpha2);
		paint3.setAlpha(alpha3);
		titleBox = new TextBox();
		titleBox.autoWrap = false;
	    int x = scaleWidth(40);
		int y = getScreenPositions().textOffset;
		int width = getScreenRatios().width;
		int height = getScreenRatios().height;
		titleBox.setBounds(new Rect(x, y, width, height));
		titleBox.textSize = scaleHeight(60);
		titleBox.color = PaintPalette.text;
		titleBox.typeface = getFontAssets().title;
		promoBox = new TextBox();
		promoBox.autoWrap = false;
		// The promo text lines up slightly right of the title's left edge.
		int x2 = titleBox.left + scaleWidth(6);
		int y2 = scaleHeight(90);
		int width2 = getScreenRatios().width;
		int height2 = getScreenRatios().height;
		promoBox.setBounds(new Rect(x2, y2, width2, height2));
		promoBox.textSize = scaleHeight(22);
		promoBox.color = PaintPalette.text;
		promoBox.typeface = fontAssets.regular;
		running = true;
		Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setColor(Color.LTGRAY); 
		mPaint.setTextSize(getScreenPositions().smallTextSize);
		billingPurchaseButton = new BillingPurchaseButton(this);
		secondButton = new SecondButton(this);
		billingPurchaseButton.setPosition(scaleWidth(1050-320), scaleHeight(40));
		secondButton.setPosition(scaleWidth(1380-170), scaleHeight(40));
		// The language comes from the launching intent's LANGUAGE extra and is applied to this
		// view's resources.
		String localLanguage = activity.getIntent().getStringExtra("LANGUAGE");
		Geometry.setLanguage(localLanguage, getResources());
		getHolder().setFormat(PixelFormat.RGBA_8888); // plaatjes met alpha
	}
	
	/**
	 * Truncates toward zero. At scaleX 1.5, 40 becomes 60 and 3 becomes 4.
	 */
	public int scaleWidth(int unscaledWidth) {
		return (int)(unscaledWidth * getScreenRatios().scaleX);
	}

	public int scaleHeight(int unscaledHeight) {
		return (int)(unscaledHeight * getScreenRatios().scaleY);
	}
	
	@Override
	public ScreenPositions getScreenPositions() {
		return getScreenRatios().positions;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Converts to the same offset coordinates as the translated canvas, so button hit
			// areas match what was drawn.
			int x = (int) event.getX() - getScreenRatios().offsetX;
			int y = (int) event.getY() - getScreenRatios().offsetY;
			// After a purchase the purchase button is skipped. Otherwise the second button gets
			// the tap only when the purchase button's onTouch returns false.
			if(hasPurchase || !billingPurchaseButton.onTouch(x, y)) {
				secondButton.onTouch(x, y);
	        }
	    }
		// Every event is consumed, including those that are not ACTION_UP.
		return true;
	}	
	
	@Override
	public void run() {
		// Loops until running is cleared. It sleeps 70 ms per pass even while the surface is
		// invalid or the fade is over.
		while(running) {
			if(getHolder().getSurface().isValid()) {
				// Once fadingIn is false no more frames are posted, so the last fade frame stays
				// on screen.
				if(fadingIn) {
					Canvas canvas = getHolder().lockCanvas();
					canvas.drawColor(Color.BLACK);
					canvas.translate(getScreenRatios().offsetX, getScreenRatios().offsetY);
					// The final frame is still drawn in the pass that clamps to 255 and clears
					// fadingIn.
					if(fadeInAlpha < 255) {
						fadeInAlpha += 10;
					}
					if(fadeInAlpha >= 255) {
						fadeInAlpha = 255;
						fadingIn = false;
					}
					alpha1 = fadeStep(alpha1);
					alpha2 = fadeStep(alpha2);
					alpha3 = fadeStep(alpha3);
					paint1.setAlpha(alpha1);
					paint3.setAlpha(alpha3);
					canvas.drawBitmap(billing1Bitmap, 0, getScreenRatios().height - billing1Bitmap.getHeight(), paint1);
					if(alpha2>=0) {
						paint2.setAlpha(alpha2);
						canvas.drawBitmap(billing2Bitmap, scaleWidth(1050-202), getScreenRatios().height - billing2Bitmap.getHeight(), paint2);
					}
					if(alpha3>=0) {
						paint3.setAlpha(alpha3);
						canvas.drawBitmap(billing3Bitmap, scaleWidth(860-430), getScreenRatios().height - billing3Bitmap.getHeight(), paint3);
					}
					// An order-info line replaces the purchase button, drawn with that button's
					// position, text size, color and typeface.
					if(orderIdInfo!=null) {
						GraphicsUtilities.drawText(orderIdInfo,
								billingPurchaseButton.x, billingPurchaseButton.y-getScreenPositions().textOffset,
							1000, 1000, (int) billingPurchaseButton.paint.getTextSize(), billingPurchaseButton.paint.getColor(), billingPurchaseButton.paint.getTypeface(), canvas);
					} else {
						billingPurchaseButton.draw(canvas);
					}
					secondButton.draw(canvas);
					GraphicsUtilities.drawTextBox(appName, titleBox, canvas);
					promoBox.alpha = fadeInAlpha;
					// The promo text appears only to users without a purchase.
					if(!hasPurchase) {
						GraphicsUtilities.drawTextBox(promoText, promoBox, canvas);
					}
					GraphicsUtilities.drawBorders(getScreenRatios(), canvas);
					getHolder().unlockCanvasAndPost(canvas);
				}
			}
			ThreadUtil.sleep(70);
		}
	}

	/**
	 * Adds 14 and caps at 255. Example: 252 becomes 255, and -56 becomes -42.
	 */
	public final int fadeStep(int alpha) {
		if(alpha<255) {
			alpha += 14;
		}
		if(alpha>=255) {
			return 255;
		}
		return alpha;
	}
	
	public BillingActivity getActivity() {
		return activity;
	}
	
	public BillingPurchaseButton getBillingPuchaseButton() {
		return billingPurchaseButton;
	}
	
	@Override
	public FontAssets getFontAssets() {
		return fontAssets;
	}
	
	@Override
	public ScreenRatios getScreenRatios() {
		return screenRatios;
	}
	public final ScreenRatios screenRatios;

	/**
	 * Takes effect only in frames still drawn by run, that is while fading in.
	 */
	public void setOrderIdInfo(String orderId) 
	{
		orderIdInfo = orderId;
	}
}
