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
import json.JsonInput;
import keyframe.Keyframe;
import model.AnimationModel;
import util.ScaleUtils;

public class ViewFactory {
    public static BasicValue createBasic(JsonInput jsonObject, AnimationModel animation) throws IOException {
        return new BasicValue(KeyframesParser.parse(jsonObject, animation, ScaleUtils.getScale(), BasicValueParser.INSTANCE, false));
    }

    public static IndexedValue createIndexed(JsonInput jsonObject, AnimationModel animation, int capacity) throws IOException {
        return new IndexedValue(loadItems(jsonObject, animation, new IndexedValueParser(capacity)));
    }

    public static ScalableValue createOptional(JsonInput jsonObject, AnimationModel animation, boolean isClosed) throws IOException {
        float parseScale = isClosed ? ScaleUtils.getScale() : 1.0f;
        return new ScalableValue(KeyframesParser.parse(jsonObject, animation, parseScale, PagingLifecycle.INSTANCE, false));
    }

    public static SecondaryValue createSecondary(JsonInput jsonObject, AnimationModel animation) throws IOException {
        return new SecondaryValue(KeyframesParser.parse(jsonObject, animation,
                ScaleUtils.getScale(), DeviceHeaders.INSTANCE, false));
    }

    public static SimpleValue createSimple(JsonInput jsonObject, AnimationModel animation) throws IOException {
        return new SimpleValue(loadItems(jsonObject, animation, PagingModel.INSTANCE));
    }

    public static ScalableValue createEnabled(JsonInput jsonObject, AnimationModel animation) throws IOException {
        return createOptional(jsonObject, animation, true);
    }

    public static <T> List<Keyframe<T>> loadList(JsonInput jsonObject, float scale, AnimationModel animation, ValueParser<T> factory) throws IOException {
        return KeyframesParser.parse(jsonObject, animation, scale, factory, false);
    }

    public static RecyclingValue createRecycling(JsonInput jsonObject, AnimationModel animation) throws IOException {
        return new RecyclingValue(loadItems(jsonObject, animation, RecyclingValueParser.INSTANCE));
    }

    public static <T> List<Keyframe<T>> loadItems(JsonInput jsonObject, AnimationModel animation, ValueParser<T> factory) throws IOException {
        return loadList(jsonObject, 1f, animation, factory);
    }

    public static FlaggedValue createFlagged(JsonInput jsonObject, AnimationModel animation) throws IOException {
        return new FlaggedValue(KeyframesParser.parse(jsonObject, animation, ScaleUtils.getScale(), FlaggedValueParser.INSTANCE, true));
    }

    public static LazyValue createLazy(JsonInput jsonObject, AnimationModel animation) throws IOException {
        return new LazyValue(loadItems(jsonObject, animation, LazyValueParser.INSTANCE));
    }
}
