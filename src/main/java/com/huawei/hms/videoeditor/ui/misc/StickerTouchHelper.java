package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.videoeditor.ui.misc.ILoggerFactory;
import com.solvalin.videoextract.tools.sticker.StickerView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * One class carries several unrelated behaviours; mode selects between them. getOpenId and
 * onAction treat 0 specially, and parse reads and overwrites mode as a colour stop count.
 */
public final class StickerTouchHelper implements OpenIdSupplier, FileCreator, ScaledValueParser, StickerOperationListener, ILoggerFactory {
    // Selects which of the merged behaviours this instance provides.
    public int mode;

    public StickerTouchHelper() {
        mode = 3;
    }

    public StickerTouchHelper(int mode) {
        this.mode = mode;
    }

    /**
     * Only pingTime is written into result. If no line contains "time=", result is left untouched.
     */
    public static void parsePingOutput(String output, PingResult result) {
        String[] lines = output.split("\n");
        String ippingTime = null;
        for (String l : lines) {
            if (l.contains("time=")) {
                // Adding 5 skips the "time=" prefix. A later matching line overwrites an earlier
                // one, so the last match wins.
                ippingTime = l.substring(l.indexOf("time=") + 5);
                Logger.v("PingNet", "the ping time is : " + ippingTime);
            }
        }

        if (ippingTime != null) {
            result.pingTime = ippingTime;
            Logger.v("PingNet", "ping time:" + ippingTime);
        }
        int startPos;
        int endPos;
        if (output.contains("avg")) {
            startPos = output.indexOf("/", 20);
            endPos = output.indexOf(".", startPos);
            Logger.v("PingNet", "ping avg time:" + output.substring(startPos + 1, endPos) + "ms");
            output.substring(startPos + 1, endPos);
        }
        if (output.contains("packet loss")) {
            startPos = output.indexOf("%");
            endPos = startPos - 2;
            Logger.v("PingNet", "packet loss rate:" + output.substring(endPos, startPos));
            output.substring(endPos, startPos);
        }
    }

    @Override
    public String getOpenId(Context context) {
        String openId = null;
        switch (mode) {
            case 0:
                Context currentApplication;
                try {
                    // The reflected Method is cached in a static field, so the lookup and
                    // setAccessible run only on the first call.
                    if (ValueParserUtils.currentApplicationMethod == null) {
                        ValueParserUtils.currentApplicationMethod = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
                        ValueParserUtils.currentApplicationMethod.setAccessible(true);
                    }
                    currentApplication = (Context) ValueParserUtils.currentApplicationMethod.invoke(null);
                } catch (Exception e) {
                    Log.e("OpenIdHelper", "ActivityThread:currentApplication --> " + e.toString());
                    currentApplication = null;
                }
                // Returns null before any query when there is no current application or support is
                // reported false.
                if (currentApplication == null || !MeizuIdHelper.getInstance().isSupported(currentApplication, false)) {
                    return null;
                }
                MeizuIdHelper helper = MeizuIdHelper.getInstance();
                Context applicationContext = context.getApplicationContext();
                OpenIdValue idValue = helper.idValue;
                if (idValue != null) {
                    // A valid cached value is returned as is. Otherwise the provider is queried
                    // with idValue.code, and the value and expiry are cached back into idValue.
                    if (idValue.isValid()) {
                        openId = idValue.value;
                    } else if (helper.isSupported(applicationContext, true)) {
                        Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
                        Cursor cursor = null;
                        try {
                            cursor = applicationContext.getContentResolver().query(uri, null, null, new String[]{idValue.code}, null);
                            boolean isSupported;
                            if (cursor != null) {
                                OpenIdResult idResult = MeizuIdHelper.parseCursor(cursor);
                                openId = idResult.value;
                                idValue.value = openId;
                                idValue.expireTime = idResult.expireTime;
                                // Any result code other than 1000 resets the support state so it
                                // is checked again.
                                if (idResult.code != 1000) {
                                    helper.resetSupport(applicationContext);
                                    if (!helper.isSupported(applicationContext, false)) {
                                        isSupported = helper.isSupported(applicationContext, true);
                                        "not support, forceQuery isSupported: ".concat(String.valueOf(isSupported));
                                    }
                                }
                            } else if (helper.isSupported(applicationContext, false)) {
                                isSupported = helper.isSupported(applicationContext, true);
                                "forceQuery isSupported : ".concat(String.valueOf(isSupported));
                            }
                        } catch (Exception e2) {
                            // Exceptions are swallowed, so openId keeps whatever was assigned
                            // before the failure, possibly null.
                            e2.getMessage();
                        } finally {
                            // The cursor is closed on every path, including after an exception.
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                }
                return openId;
            default:
                // Reflective path. Null is returned when the class, instance or method is absent,
                // when invoke throws, or when it returns null.
                if (IdentifierReflection.identifierClass != null && IdentifierReflection.identifierInstance != null) {
                    Object instance = IdentifierReflection.identifierInstance;
                    if (instance != null) {
                        Method method = IdentifierReflection.idMethod;
                        if (method != null) {
                            try {
                                Object result = method.invoke(instance, context);
                                if (result != null) {
                                    openId = (String) result;
                                }
                            } catch (Exception e) {
                                Log.e("IdentifierManager", "invoke exception!", e);
                            }
                        }
                    }
                }
                return openId;
        }
    }

    @Override
    public void onTouchDown(StickerView stickerView, MotionEvent motionEvent) {
    }

    @Override
    public Logger2 b(String name) {
        return EmptyLogger.INSTANCE;
    }

    @Override
    public void onTouchUp(StickerView stickerView, MotionEvent motionEvent) {
        ViewChecks.checkNotNull(stickerView);
        if (mode != 0) {
            StickerDrawableBase resource = stickerView.currentSticker;
            if (resource != null) {
                // The pivot is the centre of the sticker's own bounds, so the flip happens in
                // place. For example, a 200x100 sticker flips around (100, 50).
                stickerView.midPoint.set((((float) resource.getWidth()) * 1.0f) / 2.0f, (((float) resource.getHeight()) * 1.0f) / 2.0f);
                resource.matrix.preScale(-1.0f, 1.0f, stickerView.midPoint.x, stickerView.midPoint.y);
                // Toggled rather than set, so two flips restore the original state.
                resource.flipped = !resource.flipped;
                StickerView.StickerListener listener = stickerView.stickerListener;
                if (listener != null) {
                    listener.onStickerFlipped(resource);
                }
                stickerView.invalidate();
            }
        } else {
            // In mode 0 the action removes the selected sticker instead of flipping it.
            stickerView.remove(stickerView.currentSticker);
        }
    }

    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent motionEvent) {
    }

    @Override
    public Object createFile(GetRequest getRequest, RequestConfig config) {
        // Only a FileBody yields a File. Any other body gives null.
        RequestBody body = config.body;
        File file;
        if (body instanceof FileBody) {
            String str = ((FileBody) body).filePath;
            file = new File(str);
        } else {
            file = null;
        }
        return file;
    }

    @Override
    public Object parse(ValueReader jsonReader, float scale) throws IOException {
        ArrayList<Float> rawColors = new ArrayList<>();

        boolean isArray = jsonReader.peek() == 1;
        // Values may be wrapped in an array or bare; only the wrapped form is opened and closed.
        if (isArray) {
            jsonReader.beginArray();
        }
        while (jsonReader.hasNext()) {
            rawColors.add((float) jsonReader.nextDouble());
        }
        // Four values starting with 1.0 become a solid two-stop gradient. For example, [1, .2, .4,
        // .6] becomes [0, .2, .4, .6, 1, .2, .4, .6] with mode 2.
        if (rawColors.size() == 4 && rawColors.get(0) == 1.0f) {
            rawColors.set(0, 0.0f);
            rawColors.add(1.0f);
            rawColors.add(rawColors.get(1));
            rawColors.add(rawColors.get(2));
            rawColors.add(rawColors.get(3));
            mode = 2;
        }
        if (isArray) {
            jsonReader.endArray();
        }

        if (mode == -1) {
            // Integer division; for example, 10 values give 2 colour stops and leave 2 values for
            // one opacity pair.
            mode = rawColors.size() / 4;
        }
        float[] positions = new float[mode];
        int[] colors = new int[mode];
        int r = 0;
        int g = 0;
        int b;

        b = 0;
        // rawColors must hold at least mode*4 values, or get throws IndexOutOfBoundsException.
        for (int i = 0; i < mode * 4; i++) {
            int colorIndex = i / 4;
            double value = rawColors.get(i);
            switch (i % 4) {
                case 0:
                    if (colorIndex > 0) {
                        // Keep the positions strictly increasing.
                        float prevValue = positions[colorIndex - 1];
                        float next = (float) value;
                        if (prevValue >= next) {
                            positions[colorIndex] = next + 0.01f; // Add 0.01 so they don't have the same value.
                        } else {
                            positions[colorIndex] = (float) value;
                        }
                    } else {
                        positions[colorIndex] = (float) value;
                    }
                    break;
                case 1:
                    // Channels in 0..1 are scaled and truncated, so 0.5 becomes 127. Alpha is
                    // always 255 at this stage.
                    r = (int) (value * 255);
                    break;
                case 2:
                    g = (int) (value * 255);
                    break;
                case 3:
                    b = (int) (value * 255);
                    colors[colorIndex] = Color.argb(255, r, g, b);
                    break;
            }
        }
        SampledCurve gradientColor = new SampledCurve(positions, colors);
        // Without trailing opacity values, the colours stay fully opaque.
        if (rawColors.size() > mode * 4) {
            // The remaining values are opacity stops as position/opacity pairs.
            int sample = (rawColors.size() - mode * 4) / 2;
            float[] alphaPositions = new float[sample];
            float[] alphas = new float[sample];
            int j = 0;
            // mode*4 is even, so i%2 tells the position slot from the opacity slot of each pair.
            for (int i = mode * 4; i < rawColors.size(); i++) {
                if (i % 2 == 0) {
                    alphaPositions[j] = rawColors.get(i);
                } else {
                    alphas[j] = rawColors.get(i);
                    j++;
                }
            }
            float[] opacityPositions;
            if (gradientColor.positions.length == 0) {
                opacityPositions = alphaPositions;
            } else if (sample != 0) { // If there are opacities specified.
                // Both position arrays must be sorted ascending. Example: colours at [0, 1] and
                // opacities at [0, 0.5] give [0, 0.5, 1, unused] with one duplicate, then are
                // trimmed to length 3.
                int blenderLength = gradientColor.positions.length + sample;
                float[] blender = new float[blenderLength];
                // Do merge comparison of the two sorted arrays.
                int gradientCount = 0;
                int opacityCount = 0;
                int duplicateCount = 0;
                for (int i = 0; i < blenderLength; i++) {
                    float gradient = gradientCount < gradientColor.positions.length ? gradientColor.positions[gradientCount] : Float.NaN;
                    float opacity = opacityCount < sample ? alphaPositions[opacityCount] : Float.NaN;
                    // NaN marks an exhausted array. Every comparison with NaN is false, so the
                    // isNaN checks must come before the less-than tests.
                    if (Float.isNaN(opacity) || gradient < opacity) {
                        blender[i] = gradient;
                        gradientCount++;
                    } else if (Float.isNaN(gradient) || opacity < gradient) {
                        blender[i] = opacity;
                        opacityCount++;
                    } else { // they're equal
                        blender[i] = gradient;
                        gradientCount++;
                        opacityCount++;
                        duplicateCount++;
                    }
                }
                if (duplicateCount == 0) {
                    opacityPositions = blender;
                } else {
                    // Drop the unused slots left by positions present in both arrays.
                    opacityPositions = Arrays.copyOf(blender, blenderLength - duplicateCount);
                }
            } else { // No opacity stops: keep the color stop positions.
                opacityPositions = gradientColor.positions;
            }

            // Now we know both sets of positions, so we can add the colors together.
            int[] mergedColors = new int[opacityPositions.length];
            for (int i = 0; i < mergedColors.length; i++) {
                float position = opacityPositions[i];
                // binarySearch needs sorted input. A negative result means no stop lies exactly at
                // this position.
                int colorStopIndex = Arrays.binarySearch(positions, position);
                int opacityStopIndex = Arrays.binarySearch(alphaPositions, position);
                int[] stopColors = gradientColor.colors;

                if (colorStopIndex >= 0 && opacityStopIndex <= 0) { // This position has a color stop.
                    int gradientColorInt = stopColors[colorStopIndex];
                    float opacity;
                    if (sample < 2 || position <= alphaPositions[0]) {
                        // Use the first opacity value for positions before or on the first opacity stop,
                        // or when there is only one opacity stop.
                        opacity = alphas[0];
                    } else {
                        int end = 1;
                        while (true) {
                            if (end >= sample) {
                                throw new IllegalArgumentException("Unreachable code.");
                            }
                            if (!(alphaPositions[end] < position) || end == sample - 1) {
                                if (alphaPositions[end] <= position) {
                                    // There is an opacity stop right on top of this color stop. It takes precendence.
                                    opacity = alphas[end];
                                } else {
                                    // This color stop is between opacity stops. Linearly interpolate the opacity.
                                    final float internalStartPoint = alphaPositions[end - 1];
                                    final float internalEndPoint = alphaPositions[end];
                                    // Example: opacity stops at 0.2 and 0.4 with alphas 1.0 and
                                    // 0.0. Position 0.3 gives point 0.5, opacity 0.5, and an alpha
                                    // of 127.
                                    final float point = (position - internalStartPoint) / (internalEndPoint - internalStartPoint);
                                    opacity = (alphas[end] - alphas[end - 1]) * point + alphas[end - 1];
                                }
                                break;
                            }
                            end++;
                        }
                    }
                    mergedColors[i] = Color.argb((int) (opacity * 255.0f), Color.red(gradientColorInt), Color.green(gradientColorInt), Color.blue(gradientColorInt));
                } else { // This position lies between color stops.
                    if (opacityStopIndex < 0) {
                        // Converts the insertion point back to an index; for example, -3 becomes
                        // 2.
                        opacityStopIndex = -(opacityStopIndex + 1);
                    }
                    float opacity = alphas[opacityStopIndex];
                    int mergedColor;
                    if (stopColors.length < 2 || position == positions[0]) {
                        // Use the first color as is for the first position or when there is only one color stop.
                        mergedColor = stopColors[0];
                    } else {
                        int end = 1;
                        while (true) {
                            if (end >= mode) {
                                throw new IllegalArgumentException("Unreachable code.");
                            }
                            if (!(positions[end] < position) || end == mode - 1) {
                                // This position is between color stops. Linear interpolation of color.
                                final float internalStartPoint = positions[end - 1];
                                final float internalEndPoint = positions[end];
                                // Same fraction as the opacity case, applied to each RGB channel
                                // between the two bracketing colour stops.
                                final float point = (position - internalStartPoint) / (internalEndPoint - internalStartPoint);
                                int endColor = stopColors[end];
                                int startColor = stopColors[end - 1];
                                mergedColor = Color.argb((int) (opacity * 255.0f),
                                        ValueParserUtils.lerp(point, Color.red(startColor), Color.red(endColor)),
                                        ValueParserUtils.lerp(point, Color.green(startColor), Color.green(endColor)),
                                        ValueParserUtils.lerp(point, Color.blue(startColor), Color.blue(endColor)));
                                break;
                            }
                            end++;
                        }
                    }
                    mergedColors[i] = mergedColor;
                }
            }

            // The returned curve uses the merged positions, so it can hold more entries than the
            // colour stops alone.
            gradientColor = new SampledCurve(opacityPositions, mergedColors);
        }
        return gradientColor;
    }
}
