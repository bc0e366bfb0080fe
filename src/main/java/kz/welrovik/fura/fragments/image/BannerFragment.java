/*
 * Shows one photo page through FragmentBannerBinding. newInstance copies just the full-size URL
 * and the type string into the arguments, and onCreateView rebuilds a Photo from that URL and
 * hands it, with the type, to the binding.
 */
package kz.welrovik.fura.fragments.image;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kz.welrovik.fura.R;
import kz.welrovik.fura.databinding.FragmentBannerBinding;
import kz.welrovik.fura.models.auth.Photo;

/**
 * One banner page: the full-size photo, shown as a truck or a cargo picture by type.
 */
public class BannerFragment extends Fragment {

    private static final String ARG_FULL = "full";
    private static final String ARG_TYPE = "type";

    public BannerFragment() {
    }

    /**
     * photo must be non-null; its preview and id are not kept, so the rebuilt Photo has only full
     * set.
     */
    public static BannerFragment newInstance(Photo photo, String type) {
        BannerFragment fragment = new BannerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FULL, photo.getFull());
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        FragmentBannerBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_banner, container, false);
        Photo photo = new Photo();
        photo.setFull(getArguments().getString(ARG_FULL));
        binding.setPhoto(photo);
        binding.setType(getArguments().getString(ARG_TYPE));
        return binding.getRoot();
    }
}
