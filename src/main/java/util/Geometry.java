package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Locale;

import app.graphics.ItemStack;
import app.util.ThreadUtil;
import game.view.GameView;
import velvora.studios.occupation.R;

/**
 * The game's static helpers: screen scaling, strings by name, preferences, the purchase flag and
 * its signature check, and argument checks. The short names Y0 and Q0 are the ones older callers
 * use; each hands on to the readable one.
 */
public class Geometry {
    /** Package the string resources are looked up in. */
    private static final String PACKAGE = R.class.getPackage().getName();
    private static final String PURCHASED = "purchased";
    private static final String ORDER_ID = "orderId";

    // --- screen scaling (design units to screen pixels) ---

    public static int scaleX(int n, GameView game) {
        return (int) (n * game.getScreenRatios().scaleX);
    }

    public static int scaleY(int n, GameView game) {
        return (int) (n * game.getScreenRatios().scaleY);
    }

    public static int scaleWidth(int n, GameView game) {
        return scaleX(n, game);
    }

    public static int scaleHeight(int n, GameView game) {
        return scaleY(n, game);
    }

    public static int offsetX(int n, GameView game) {
        return scaleX(n, game);
    }

    public static int offsetY(int n, GameView game) {
        return scaleY(n, game);
    }

    public static int scale(int n, GameView game) {
        return scaleX(n, game);
    }

    /** Text sizes and spacing follow the height. */
    public static int scaleSize(int n, GameView game) {
        return scaleY(n, game);
    }

    public static int scaleStroke(int n, GameView game) {
        return scaleX(n, game);
    }

    /** A 1x1 rect at the point, for hit tests with Rect.intersects. */
    public static Rect pointRect(int x, int y) {
        return new Rect(x, y, x + 1, y + 1);
    }

    // --- strings by name ---

    /** The string resource named key, formatted with args when there are any. */
    public static String getString(String key, Resources res, Object... args) {
        int id = res.getIdentifier(key, "string", PACKAGE);
        return args.length == 0 ? res.getString(id) : res.getString(id, args);
    }

    public static String resolveText(String key, GameView game) {
        return getString(key, game.getResources());
    }

    /** Switches the resources to the language (e.g. "nl"); null or empty keeps the current one. */
    public static void setLanguage(String language, Resources res) {
        if (!hasText(language)) {
            return;
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    // --- window and preferences ---

    /** Full screen without status and navigation bars. */
    public static void setFullscreen(Window window) {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static SharedPreferences getPreferences(String name, Context context) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    // --- purchase ---

    public static boolean isPurchased(SharedPreferences prefs) {
        return prefs.getBoolean(PURCHASED, false);
    }

    /** Stores the purchase flag and its order id ("orderId"). */
    public static void setPurchased(SharedPreferences prefs, boolean purchased, String orderId) {
        prefs.edit().putBoolean(PURCHASED, purchased).putString(ORDER_ID, orderId).apply();
    }

    public static boolean Y0(SharedPreferences prefs) {
        return isPurchased(prefs);
    }

    public static void Q0(SharedPreferences prefs, boolean purchased, String orderId) {
        setPurchased(prefs, purchased, orderId);
    }

    /**
     * Checks the purchase's SHA1withRSA signature with the Base64 X.509 public key. A bad signature
     * gives false; a key that cannot be read gives IOException.
     */
    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature)
            throws IOException {
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            return false;
        }
        PublicKey key;
        try {
            byte[] keyBytes = Base64.decode(base64PublicKey, Base64.DEFAULT);
            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException | IllegalArgumentException e) {
            throw new IOException("Invalid key specification: " + e);
        }
        try {
            byte[] signatureBytes = Base64.decode(signature, Base64.DEFAULT);
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes());
            return verifier.verify(signatureBytes);
        } catch (IllegalArgumentException | InvalidKeyException | SignatureException e) {
            return false;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    // --- animations ---

    /** The animation key base_name; IllegalArgumentException when there is none. */
    public static ItemStack getAnimationDefinition(String base, String name) {
        return ItemStack.valueOf(base + "_" + name);
    }

    // --- checks ---

    public static boolean hasText(String text) {
        return text != null && text.trim().length() > 0;
    }

    public static boolean isInteger(String text) {
        if (!hasText(text)) {
            return false;
        }
        try {
            Integer.parseInt(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean contains(int value, int... values) {
        for (int candidate : values) {
            if (candidate == value) {
                return true;
            }
        }
        return false;
    }

    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkCondition(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void sleep(long millis) {
        ThreadUtil.sleep(millis);
    }
}
