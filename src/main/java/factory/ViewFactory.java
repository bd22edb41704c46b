package factory;

import java.io.IOException;
import java.util.List;

import animatable.BasicValue;
import animatable.FlaggedValue;
import animatable.IndexedValue;
import animatable.LazyValue;
import animatable.RecyclingValue;
import animatable.ScalableValue;
import animatable.SecondaryValue;
import animatable.SimpleValue;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;
import util.ScaleUtils;

public class ViewFactory {
    public static BasicValue createBasic(JsonReader jsonObject, LottieComposition animation) throws IOException {
        return new BasicValue(KeyframesParser.parse(jsonObject, animation, ScaleUtils.getScale(), BasicValueParser.INSTANCE, false));
    }

    public static IndexedValue createIndexed(JsonReader jsonObject, LottieComposition animation, int capacity) throws IOException {
        return new IndexedValue(loadItems(jsonObject, animation, new IndexedValueParser(capacity)));
    }

    public static ScalableValue createOptional(JsonReader jsonObject, LottieComposition animation, boolean isClosed) throws IOException {
        float parseScale = isClosed ? ScaleUtils.getScale() : 1.0f;
        return new ScalableValue(KeyframesParser.parse(jsonObject, animation, parseScale, PagingLifecycle.INSTANCE, false));
    }

    public static SecondaryValue createSecondary(JsonReader jsonObject, LottieComposition animation) throws IOException {
        return new SecondaryValue(KeyframesParser.parse(jsonObject, animation,
                ScaleUtils.getScale(), DeviceHeaders.INSTANCE, false));
    }

    public static SimpleValue createSimple(JsonReader jsonObject, LottieComposition animation) throws IOException {
        return new SimpleValue(loadItems(jsonObject, animation, PagingModel.INSTANCE));
    }

    public static ScalableValue createEnabled(JsonReader jsonObject, LottieComposition animation) throws IOException {
        return createOptional(jsonObject, animation, true);
    }

    public static <T> List<Keyframe<T>> loadList(JsonReader jsonObject, float scale, LottieComposition animation, ValueParser<T> factory) throws IOException {
        return KeyframesParser.parse(jsonObject, animation, scale, factory, false);
    }

    public static RecyclingValue createRecycling(JsonReader jsonObject, LottieComposition animation) throws IOException {
        return new RecyclingValue(loadItems(jsonObject, animation, RecyclingValueParser.INSTANCE));
    }

    public static <T> List<Keyframe<T>> loadItems(JsonReader jsonObject, LottieComposition animation, ValueParser<T> factory) throws IOException {
        return loadList(jsonObject, 1f, animation, factory);
    }

    public static FlaggedValue createFlagged(JsonReader jsonObject, LottieComposition animation) throws IOException {
        return new FlaggedValue(KeyframesParser.parse(jsonObject, animation, ScaleUtils.getScale(), FlaggedValueParser.INSTANCE, true));
    }

    public static LazyValue createLazy(JsonReader jsonObject, LottieComposition animation) throws IOException {
        return new LazyValue(loadItems(jsonObject, animation, LazyValueParser.INSTANCE));
    }
}
