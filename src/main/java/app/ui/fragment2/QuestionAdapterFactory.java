/*
 * Zero-argument function returning a new QuestionAdapter on each invoke; CustomerServiceFragment
 * wraps the shared INSTANCE in LazyKt.lazy to create one adapter.
 */
package app.ui.fragment2;

import app.adapter2.QuestionAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuestionAdapterFactory extends Lambda<QuestionAdapter> implements Function0<QuestionAdapter> {
    public static final QuestionAdapterFactory INSTANCE = new QuestionAdapterFactory();

    public QuestionAdapterFactory() {
        super(0);
    }

    @Override
    public QuestionAdapter invoke() {
        return new QuestionAdapter();
    }
}
