/*
 * Contract for the main tab screen's presenter: setup, channel mode and guide checks, building
 * fragments from tab beans, page changes, several ad loads and shows, starting the countdown and
 * handling back presses.
 */
package unnamed;

import android.view.ViewGroup;

import com.renrilin.stepaward.base.bean.MainTabBean;
import com.renrilin.stepaward.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面 Presenter
 */
public interface IMainTabPresenter {
    void init();

    void applyChannelMode();

    void checkGuide();

    ArrayList<BaseFragment> createFragments(List<MainTabBean> beans);

    void onPageSelected(int position);

    void loadCountdownAds();

    void loadGuideAd(ViewGroup viewGroup);

    void loadPopupAd(ViewGroup viewGroup);

    void loadBackPressAd();

    void showPopupAd();

    void startCountdown();

    void onBackPressed();
}
