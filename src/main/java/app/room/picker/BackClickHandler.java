package app.room.picker;

import app.lite.room.StringResolver;
import runtime.UnitValue;
import runtime.jvm.functions.SingleArgFunction;
import runtime.jvm.internal.LambdaBase;
import runtime.jvm.internal.NullChecks;

import android.view.View;

import com.norrira.lite.room.ui.MusicListActivity;

public final class BackClickHandler extends LambdaBase implements SingleArgFunction {
    public final MusicListActivity activity;

    @Override
    public Object invoke(Object obj) {
        NullChecks.checkParameter((View) obj, StringResolver.resolve("P0E="));
        MusicListActivity.onBackClick(this.activity);
        return UnitValue.INSTANCE;
    }

    public BackClickHandler(MusicListActivity musicListActivity) {
        super(1);
        this.activity = musicListActivity;
    }
}
