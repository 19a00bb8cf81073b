package com.garterio.app_common.manager;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garterio.app_common.R;
import com.garterio.app_common.entity.DialogCountryData;
import com.garterio.common_android.di.ActivityModule;
import com.garterio.global.driver.domain.launch.CountryData;
import com.garterio.global.driver.domain.launch.RegionConfig;
import com.garterio.lib_common.utils.GlobalUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import app.driver.ActivityComponents;
import app.driver.CountryAdapter;
import app.driver.EventSink;
import app.driver.TimerTracker;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The country (region) picker of the launch flow: lists the countries of a {@link RegionConfig}
 * and hands the one picked to the country click listener. The back key goes to the back key
 * listener; the dialog applies no choice itself.
 */
public class LocalLocationDialog extends DialogFragment {

    // Bound by LocalLocationDialog_ViewBinding.
    RecyclerView rvLocationList;
    // Set by LocalLocationDialogMembersInjector.
    @Inject
    public TimerTracker firebasePerformanceTrack;
    @Inject
    public EventSink sensorTrackHandler;

    private RegionConfig regionConfig;
    private Function0<Unit> backKeyListener;
    private Function1<CountryData, Unit> countryClickListener;
    private Unbinder unbinder;

    public static LocalLocationDialog newInstance(RegionConfig config) {
        LocalLocationDialog dialog = new LocalLocationDialog();
        dialog.regionConfig = config;
        return dialog;
    }

    /**
     * Bridged entry point: the sum of the first two keys selects the member, args[0] is the
     * region config.
     */
    public static Object dispatch(Object[] args, int key1, int key2, int identity) {
        switch (key1 + key2) {
            case 0:
                return newInstance((RegionConfig) args[0]);
            default:
                throw new IllegalArgumentException("no member " + (key1 + key2));
        }
    }

    public void setBackKeyListener(Function0<Unit> listener) {
        this.backKeyListener = listener;
    }

    public void setCountryClickListener(Function1<CountryData, Unit> listener) {
        this.countryClickListener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ActivityComponents.builder()
                .bindComponent(GlobalUtils.obtainAppComponentFromContext(context))
                .bindModule(new ActivityModule(requireActivity()))
                .build()
                .inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                if (backKeyListener != null) {
                    backKeyListener.invoke();
                }
                return true;
            }
            return false;
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_common_dialog_local_location, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        List<DialogCountryData> items = new ArrayList<>();
        if (regionConfig != null) {
            for (CountryData country : regionConfig.getCountries()) {
                items.add(new DialogCountryData(displayName(country), country));
            }
        }
        rvLocationList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        rvLocationList.setAdapter(new CountryAdapter(items, (position, item) -> {
            if (countryClickListener != null) {
                countryClickListener.invoke(item.getData());
            }
            dismissAllowingStateLoss();
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * The country's name in the device language, else its first translation, else its id.
     */
    private static String displayName(CountryData country) {
        String language = Locale.getDefault().getLanguage();
        String first = null;
        for (CountryData.Translation translation : country.getTranslations()) {
            if (first == null) {
                first = translation.getValue();
            }
            if (translation.getId().toLowerCase(Locale.ROOT).startsWith(language)) {
                return translation.getValue();
            }
        }
        return first != null ? first : country.getId();
    }
}
