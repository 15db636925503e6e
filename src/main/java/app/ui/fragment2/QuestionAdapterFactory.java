package app.ui.fragment2;

import app.adapter2.QuestionAdapter;

import h.t.b.a;
import h.t.c.k_2;

public final class QuestionAdapterFactory extends k_2 implements a<QuestionAdapter> {
    public static final QuestionAdapterFactory INSTANCE = new QuestionAdapterFactory();

    public QuestionAdapterFactory() {
        super(0);
    }

    @Override
    public QuestionAdapter b() {
        return new QuestionAdapter();
    }
}
