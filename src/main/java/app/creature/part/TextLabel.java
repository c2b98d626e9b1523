package app.creature.part;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.StaticLayout;

import util.Geometry;
import com.adventure.game.graphics.sprite.SpriteNode;
import app.util.TextLayoutHelper;
import game.view.GameView;
import game.view.util.GraphicsUtilities;

/**
 * Text that appears on a sprite.
 */
public class TextLabel {

	public final SpriteNode subSprite;
	public final TextLayoutHelper outlineText, fillText;
	public String text;
	public final int lineSpacing;
	public final int offsetX, offsetY;
	public int yCursor;
	public boolean showSub;
	
	
	/**
	 * A text message on a balloon or sign.
	 * @param offsetX Horizontal offset from left side of sprite.
	 * @param offsetY Vertical offset from bottom of sprite.
	 * @param subSprite Auxiliary sprite to draw, like a paper or sign.
	 * @param game Used to access typeface for text.
	 */
	public TextLabel(int offsetX, int offsetY, SpriteNode subSprite, GameView game) {
		
		this.subSprite = subSprite;
		this.lineSpacing = Geometry.scaleSize(12, game);
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		yCursor = 0;
		// The sub sprite is drawn by default; clear showSub to draw only the text.
		showSub = true;
	
		// The size is 76 converted with toScreenX, so text scales with the screen width.
		int fontSize = game.toScreenX(76);

		Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(Geometry.scaleStroke(4, game));
		outlinePaint.setColor(Color.BLACK);
		outlinePaint.setTextSize(fontSize);
		outlinePaint.setTypeface(game.getFontAssets().regular);

		Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(Color.rgb(224, 224, 224));
		fillPaint.setTextSize(fontSize);
		fillPaint.setTypeface(game.getFontAssets().regular);
		
		outlineText = GraphicsUtilities.layoutFor(outlinePaint, game);
		fillText = GraphicsUtilities.layoutFor(fillPaint, game);
	}

	
	/**
	 * Draw a sprite with a text.
	 * @param parentX Base parent position where to draw the sprite.
	 * @param parentY Base parent position where to draw the sprite.
	 * @param canvas Where to draw.
	 */
	public void draw(int parentX, int parentY, Canvas canvas) {
		
        // Text must be set before drawing. Empty text draws nothing and leaves yCursor unchanged.
        if (text.length() > 0) {
        	
    		int absTextX = offsetX + parentX;
    		// Subtracting yCursor lifts each new line above the lines already drawn.
    		int absTextY = parentY - yCursor + offsetY;
    		
			// Fill is drawn first and the black outline on top of it, so the stroke stays visible
			// around the letters.
			StaticLayout fillTextLayout = GraphicsUtilities.layout(text, fillText);
    		canvas.save();
    		// Save and restore keep this translate from shifting later drawing on the canvas.
    		canvas.translate(absTextX, absTextY);
    		fillTextLayout.draw(canvas);
    		canvas.restore();
    		
			absTextX = offsetX + parentX;
			absTextY = parentY - yCursor + offsetY;
			StaticLayout outlineTextTextLayout = GraphicsUtilities.layout(text, outlineText);
    		canvas.save();
    		canvas.translate(absTextX, absTextY);
    		outlineTextTextLayout.draw(canvas);
    		canvas.restore();
		
        	// Every non-empty draw moves the next text up by lineSpacing. yCursor is never reset
        	// here, so repeated calls keep rising.
        	yCursor += lineSpacing;
        }
        
		// Draw the sub sprite.
        if (showSub)
        	subSprite.draw(parentX, parentY, canvas);
	}

}
