/*
 * Screen that lets the user pick news recipients of one kind: hotels, departments or users.
 * onCreate reads the full list and all three selection lists as JSON from the SETTINGS_PREFERENCE
 * store and hands the chosen pair to PostSelectAdapter. The adapter reports each toggle back
 * through refreshSelectedUsersList. submitButton, reached from the back button or back navigation,
 * returns all three selection lists to the caller and closes the screen.
 */
package com.lorsavex.connect.app.v2.features.feature_news.presentation.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity;
import com.lorsavex.connect.app.core.model.Department;
import com.lorsavex.connect.app.core.model.Hotel;
import com.lorsavex.connect.app.core.session.app.domain.model.User;
import com.lorsavex.connect.app.v2.features.feature_news.adapter.PostSelectAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class NewsPostSelectActivity extends BaseActivity {
    private SharedPreferences prefs;
    @BindView(R.id.send_list)
    RecyclerView sendList;
    /**
     * These three lists are replaced in onCreate by whatever Gson parses from preferences, so the
     * initial empty lists do not last past creation.
     */
    private ArrayList<String> selectedHotelsList = new ArrayList<String>();
    private ArrayList<String> selectedDepartmentsList = new ArrayList<String>();
    private ArrayList<String> selectedUsersList = new ArrayList<String>();

    @Override
    public void onBackPressed() {
        // Sends the selections as the result before the default back handling runs. submitButton
        // already calls finish(), so super then acts on a finishing activity.
        submitButton();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_post_select);
        ButterKnife.bind(this);

        prefs = getSharedPreferences("SETTINGS_PREFERENCE", MODE_PRIVATE);
        // The caller must pass a PostSelectTypes value under the "type" extra. Anything other than
        // HOTEL or DEPARTMENT, including a missing extra, falls through to the user list.
        PostSelectAdapter.PostSelectTypes type = (PostSelectAdapter.PostSelectTypes) getIntent().getSerializableExtra("type");

        Gson gson = new Gson();
        // A missing preference yields an empty string, and Gson's fromJson returns null for empty
        // input instead of an empty list.
        selectedHotelsList = gson.fromJson(prefs.getString("selectedHotelsList", ""), new TypeToken<List<String>>() {
        }.getType());
        selectedDepartmentsList = gson.fromJson(prefs.getString("selectedDepartmentsList", ""), new TypeToken<List<String>>() {
        }.getType());
        selectedUsersList = gson.fromJson(prefs.getString("selectedUsersList", ""), new TypeToken<List<String>>() {
        }.getType());
        PostSelectAdapter postSelectAdapter;
        // Only the list matching the chosen type is bound to the adapter, but all three selection
        // lists are loaded so that the result always carries every one of them.
        if (type == PostSelectAdapter.PostSelectTypes.HOTEL) {
            ArrayList<Hotel> hotels = gson.fromJson(prefs.getString("hotelsList", ""), new TypeToken<List<Hotel>>() {
            }.getType());
            // The typed null in the last argument only picks the matching PostSelectAdapter
            // constructor overload. The raw List casts let one adapter hold hotels, departments or
            // users.
            postSelectAdapter = new PostSelectAdapter((List) hotels, (List) selectedHotelsList, this, (Hotel) null);
        } else if (type == PostSelectAdapter.PostSelectTypes.DEPARTMENT) {
            ArrayList<Department> departmentList = gson.fromJson(prefs.getString("departmentsList", ""), new TypeToken<List<Department>>() {
            }.getType());
            postSelectAdapter = new PostSelectAdapter((List) departmentList, (List) selectedDepartmentsList, this, (Department) null);
        } else {
            ArrayList<User> userList = gson.fromJson(prefs.getString("usersList", ""), new TypeToken<List<User>>() {
            }.getType());
            postSelectAdapter = new PostSelectAdapter((List) userList, (List) selectedUsersList, this, (User) null);
        }
        sendList.setAdapter(postSelectAdapter);
        sendList.setLayoutManager(new LinearLayoutManager(NewsPostSelectActivity.this));
    }

    /**
     * Callback from the adapter. The type chooses which selection list changes, and the id goes
     * into or out of it. add appends without checking for an existing entry, while remove drops
     * only the first equal string. So an id added twice, such as "7", still appears once after one
     * removal. isSelected is unboxed, so it must not be null.
     */
    public void refreshSelectedUsersList(String userId, Boolean isSelected, PostSelectAdapter.PostSelectTypes type) {
        if (isSelected) {
            if (type == PostSelectAdapter.PostSelectTypes.USER)
                selectedUsersList.add(userId);
            if (type == PostSelectAdapter.PostSelectTypes.HOTEL)
                selectedHotelsList.add(userId);
            if (type == PostSelectAdapter.PostSelectTypes.DEPARTMENT)
                selectedDepartmentsList.add(userId);
        } else {
            if (type == PostSelectAdapter.PostSelectTypes.USER)
                selectedUsersList.remove(userId);
            if (type == PostSelectAdapter.PostSelectTypes.HOTEL)
                selectedHotelsList.remove(userId);
            if (type == PostSelectAdapter.PostSelectTypes.DEPARTMENT)
                selectedDepartmentsList.remove(userId);
        }
    }

    @OnClick(R.id.fb_back)
    void submitButton() {
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedUsersList", selectedUsersList);
        bundle.putSerializable("selectedDepartmentsList", selectedDepartmentsList);
        bundle.putSerializable("selectedHotelsList", selectedHotelsList);
        resultIntent.putExtras(bundle);
        // The caller has to check for result code 2, not RESULT_OK, to read these extras.
        setResult(2, resultIntent);
        finish();
    }

}
