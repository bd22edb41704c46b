/*
 * Builds Lottie's animatable value holders from JSON by reading their keyframes through
 * KeyframesParser with the matching ValueParser. Shapes, points, text documents and floats (by
 * default) are scaled by the display density from Utils.dpScale. Colours, gradients, integers and
 * scales go through loadItems with a scale of 1. Only parsePoint asks for separate x and y easing
 * on multi-dimensional keyframes. Each method consumes the value at the reader's current position,
 * so calls must follow the order of the JSON.
 */
package factory;

import java.io.IOException;
import java.util.List;

import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableTextFrame;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.utils.Utils;

public class AnimatableValueParser {
    public static AnimatableShapeValue parseShapeData(JsonReader jsonObject, LottieComposition animation) throws IOException {
        return new AnimatableShapeValue(KeyframesParser.parse(jsonObject, animation, Utils.dpScale(), ShapeDataValueParser.INSTANCE, false));
    }

    public static AnimatableGradientColorValue parseGradientColor(JsonReader jsonObject, LottieComposition animation, int capacity) throws IOException {
        // The capacity goes to GradientColorValueParser, which passes it on to Lottie's gradient
        // parser as the number of colour stops.
        return new AnimatableGradientColorValue(loadItems(jsonObject, animation, new GradientColorValueParser(capacity)));
    }

    public static AnimatableFloatValue parseFloat(JsonReader jsonObject, LottieComposition animation, boolean isDp) throws IOException {
        // With isDp false the numbers are kept as written. With isDp true they are multiplied by
        // the density, so 10 at a density of 2 becomes 20.
        float parseScale = isDp ? Utils.dpScale() : 1.0f;
        return new AnimatableFloatValue(KeyframesParser.parse(jsonObject, animation, parseScale, FloatValueParser.INSTANCE, false));
    }

    public static AnimatableTextFrame parseDocumentData(JsonReader jsonObject, LottieComposition animation) throws IOException {
        return new AnimatableTextFrame(KeyframesParser.parse(jsonObject, animation,
                Utils.dpScale(), DocumentDataValueParser.INSTANCE, false));
    }

    public static AnimatableIntegerValue parseInteger(JsonReader jsonObject, LottieComposition animation) throws IOException {
        return new AnimatableIntegerValue(loadItems(jsonObject, animation, IntegerValueParser.INSTANCE));
    }

    public static AnimatableFloatValue parseFloat(JsonReader jsonObject, LottieComposition animation) throws IOException {
        return parseFloat(jsonObject, animation, true);
    }

    public static <T> List<Keyframe<T>> loadList(JsonReader jsonObject, float scale, LottieComposition animation, ValueParser<T> factory) throws IOException {
        return KeyframesParser.parse(jsonObject, animation, scale, factory, false);
    }

    public static AnimatableScaleValue parseScale(JsonReader jsonObject, LottieComposition animation) throws IOException {
        return new AnimatableScaleValue(loadItems(jsonObject, animation, ScaleXYValueParser.INSTANCE));
    }

    /**
     * Shorthand for loadList with a scale of 1, for values that must not be scaled by density.
     */
    public static <T> List<Keyframe<T>> loadItems(JsonReader jsonObject, LottieComposition animation, ValueParser<T> factory) throws IOException {
        return loadList(jsonObject, 1f, animation, factory);
    }

    public static AnimatablePointValue parsePoint(JsonReader jsonObject, LottieComposition animation) throws IOException {
        // The last argument, true, lets a keyframe keep separate x and y easing curves when its
        // control points differ between the two axes.
        return new AnimatablePointValue(KeyframesParser.parse(jsonObject, animation, Utils.dpScale(), PointValueParser.INSTANCE, true));
    }

    public static AnimatableColorValue parseColor(JsonReader jsonObject, LottieComposition animation) throws IOException {
        return new AnimatableColorValue(loadItems(jsonObject, animation, ColorValueParser.INSTANCE));
    }
}
