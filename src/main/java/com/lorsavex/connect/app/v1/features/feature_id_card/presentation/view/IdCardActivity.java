/*
 * Full-screen activity that shows the current user's card: avatar, full name, hotel name and logo,
 * start date and badge id. All of these are read once from UserSession in onCreate. Views are
 * bound with ButterKnife, and tapping either background view finishes the activity.
 */
package com.lorsavex.connect.app.v1.features.feature_id_card.presentation.view;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsavex.connect.app.LorsavexApplication;
import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.core.session.app.domain.model.User;
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

public class IdCardActivity extends AppCompatActivity {

    @BindView(R.id.avatar)
    CircleImageView avatar;

    @BindView(R.id.name_value)
    TextView nameValue;

    @BindView(R.id.hotel_value)
    TextView hotelValue;

    @BindView(R.id.date_value)
    TextView dateValue;

    @BindView(R.id.badge_id_value)
    TextView badgeIdValue;

    @BindView(R.id.hotel_avatar)
    ImageView hotelLogo;

    @BindView(R.id.bigBackground)
    ConstraintLayout bigBackground;

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_id_card);
        // Binding must follow setContentView, because it looks views up in the inflated layout;
        // the fields are null until then.
        ButterKnife.bind(this);

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The user, profile, hotel and avatar objects are dereferenced below without null checks.
        User currentUser = UserSession.INSTANCE.getCurrentUser();

        // The load uses the application context rather than the activity. DiskCacheStrategy.DATA
        // caches the fetched source data, and the placeholder is shown until the image arrives.
        Glide.with(LorsavexApplication.getContext())
             .load(currentUser.getProfile().getAvatar().getThumb())
             .diskCacheStrategy(DiskCacheStrategy.DATA)
             .placeholder(R.drawable.v3_user_avatar)
             .dontAnimate()
             .into(avatar);

        // GONE, unlike INVISIBLE, also removes the logo's space from the layout when there is no
        // URL.
        if (currentUser.getHotel().getLogoUrl() == null) {
            hotelLogo.setVisibility(View.GONE);
        } else {
            hotelLogo.setVisibility(View.VISIBLE);

            Glide.with(LorsavexApplication.getContext())
                 .load(currentUser.getHotel().getLogoUrl())
                 .diskCacheStrategy(DiskCacheStrategy.DATA)
                 .dontAnimate()
                 .into(hotelLogo);
        }

        nameValue.setText(currentUser.getProfile().getFullNameInitialized());
        hotelValue.setText(currentUser.getHotel().getName());
        // The pattern gives a two-digit day and month and a four-digit year, separated by slashes.
        dateValue.setText(DateFormat.format("dd/MM/yyyy", currentUser.getStartDate()));
        badgeIdValue.setText(currentUser.getProfile().getBadgeId());
    }

    @OnClick(R.id.smallBackground)
    void smallPressed(View view) {
        finish();
    }

    /**
     * bigBackground is also bound as a field, while smallBackground is bound only as a click
     * target; both simply close the card.
     */
    @OnClick(R.id.bigBackground)
    void bigPressed(View view) {
        finish();
    }
}
