/*
 * Shows a checkable list of users, departments or hotels, one kind per adapter instance, fixed by
 * which constructor runs. onBindViewHolder fills each row from the list for that kind and wires
 * row and checkbox taps to refreshChips. refreshChips first reports the change to the hosting
 * NewsPostSelectActivity, then updates the adapter's own selected-ID list so that later binds show
 * the right checkmarks. updateAdapter swaps the data list and redraws all rows but keeps the
 * selected IDs. The Context passed in must be that activity, because refreshChips casts it.
 */
package com.lorsavex.connect.app.v2.features.feature_news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsavex.connect.app.LorsavexApplication;
import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.core.model.Department;
import com.lorsavex.connect.app.core.model.Hotel;
import com.lorsavex.connect.app.core.session.app.domain.model.User;
import com.lorsavex.connect.app.v2.features.feature_news.presentation.view.NewsPostSelectActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

public class PostSelectAdapter extends RecyclerView.Adapter<PostSelectAdapter.ViewHolder>
{
	/**
	 * Fixed for the adapter's lifetime by the constructor; it decides which list getItemCount and
	 * onBindViewHolder read.
	 */
	public enum PostSelectTypes {USER, HOTEL, DEPARTMENT}

	private final PostSelectTypes                   type;
	private final Context                           mContext;
	/**
	 * Only the list matching type is assigned; the other two stay null.
	 */
	private       List<Hotel>                       hotelList;
	private       List<User>                        userList;
	private       List<Department>                  departmentList;
	/**
	 * IDs currently checked, seeded from the constructor's selected argument and kept in step by
	 * refreshChips; only the one matching type is read.
	 */
	private final ArrayList<String>                 selectedHotelsList       = new ArrayList<>();
	private final ArrayList<String>                 selectedDepartmentsList  = new ArrayList<>();
	private final ArrayList<String>                 selectedUsersList        = new ArrayList<>();

	/**
	 * Builds a USER-mode adapter; the IDs in selected are copied into selectedUsersList and show
	 * as checked on first bind.
	 */
	public PostSelectAdapter(List<User> userList, List<String> selected, Context context, User itemList)
	{
		this.userList = userList;
		this.mContext = context;
		type          = PostSelectTypes.USER;
		selectedUsersList.addAll(selected);
	}

	/**
	 * Replaces the user list and redraws everything; earlier selections persist because
	 * selectedUsersList is not reset.
	 */
	public void updateAdapter(List<User> userList, User itemList)
	{
		this.userList = userList;
		this.notifyDataSetChanged();
	}

	public PostSelectAdapter(List<Department> departmentList, List<String> selected, Context context, Department itemList)
	{
		this.departmentList = departmentList;
		this.mContext       = context;
		type                = PostSelectTypes.DEPARTMENT;
		selectedDepartmentsList.addAll(selected);
	}

	public void updateAdapter(List<Department> departmentList, Department itemList)
	{
		this.departmentList = departmentList;
		this.notifyDataSetChanged();
	}

	public PostSelectAdapter(List<Hotel> hotelList, List<String> selected, Context context, Hotel itemList)
	{
		this.hotelList = hotelList;
		this.mContext  = context;
		type           = PostSelectTypes.HOTEL;
		selectedHotelsList.addAll(selected);
	}

	public void updateAdapter(List<Hotel> hotelList, Hotel itemList)
	{
		this.hotelList = hotelList;
		this.notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(@NonNull final ViewHolder holder, int position)
	{
		if (this.type == PostSelectTypes.USER)
		{
			final User user = this.userList.get(position);

			holder.name.setText(user.getProfile().getFullNameInitialized());
			holder.description.setText(user.getHotel().getName());

			// Glide is started with the application context while the placeholder is loaded from
			// mContext; DiskCacheStrategy.DATA caches the fetched thumbnail data on disk.
			Glide.with(LorsavexApplication.getContext())
				.load(user.getProfile().getAvatar().getThumb())
				.placeholder(ContextCompat.getDrawable(this.mContext, R.drawable.v3_user_avatar))
				.diskCacheStrategy(DiskCacheStrategy.DATA)
				.into(holder.avatar);

			// Set on every bind because RecyclerView reuses holders; without it a recycled row
			// would keep the previous item's checkmark.
			holder.selected.setChecked(this.selectedUsersList.contains(user.getId()));

			// A row tap flips the box and then reports the new state. The box's own listener only
			// reports, because a CompoundButton has already toggled by the time its click listener
			// runs.
			holder.itemView.setOnClickListener((onClick) -> {
				holder.selected.setChecked(!holder.selected.isChecked());
				this.refreshChips(user.getId(), holder.selected.isChecked(), PostSelectTypes.USER);
			});

			holder.selected.setOnClickListener((onClick) -> this.refreshChips(user.getId(), holder.selected.isChecked(), PostSelectTypes.USER));
		}
		else if (this.type == PostSelectTypes.DEPARTMENT)
		{
			final Department department = this.departmentList.get(position);

			holder.name.setText(department.getName());
			holder.description.setText(department.getHotel().getName());

			holder.avatar.setImageDrawable(ContextCompat.getDrawable(this.mContext, R.drawable.icon_send_to_the_department));
			holder.selected.setChecked(this.selectedDepartmentsList.contains(department.getId()));

			holder.itemView.setOnClickListener((onClick) -> {
				holder.selected.setChecked(!holder.selected.isChecked());
				this.refreshChips(department.getId(), holder.selected.isChecked(), PostSelectTypes.DEPARTMENT);
			});

			holder.selected.setOnClickListener((onClick) -> this.refreshChips(department.getId(), holder.selected.isChecked(), PostSelectTypes.DEPARTMENT));
		}
		else
		{
			final Hotel hotel = this.hotelList.get(position);

			holder.name.setText(hotel.getName());
			// Hotel rows have no second line; every row in this mode is a hotel, so each recycled
			// holder needs it hidden too.
			holder.description.setVisibility(View.GONE);

			holder.avatar.setImageDrawable(ContextCompat.getDrawable(this.mContext, R.drawable.hotel_512_x_512));
			holder.selected.setChecked(this.selectedHotelsList.contains(hotel.getId()));

			holder.itemView.setOnClickListener((onClick) -> {
				holder.selected.setChecked(!holder.selected.isChecked());
				this.refreshChips(hotel.getId(), holder.selected.isChecked(), PostSelectTypes.HOTEL);
			});

			holder.selected.setOnClickListener((onClick) -> this.refreshChips(hotel.getId(), holder.selected.isChecked(), PostSelectTypes.HOTEL));
		}
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType)
	{
		// attachToRoot is false because RecyclerView attaches the row itself; parent is still
		// passed so the layout's params resolve.
		final View view = LayoutInflater.from(this.mContext).inflate(R.layout.news_post_select, parent, false);
		return new ViewHolder(view);
	}

	//region | Chip Functions
	private void refreshChips(String id, boolean isSelected, PostSelectTypes type)
	{
		((NewsPostSelectActivity) this.mContext).refreshSelectedUsersList(id, isSelected, type);

		// The type parameter shadows the field, but every caller passes the adapter's own type.
		// For example, checking user u1 calls the activity with (u1, true, USER) and then appends
		// u1 to selectedUsersList.
		if (type == PostSelectTypes.USER)
		{
			if (isSelected)
				this.selectedUsersList.add(id);
			else
				this.selectedUsersList.remove(id);
		}
		else if (type == PostSelectTypes.DEPARTMENT)
		{
			if (isSelected)
				this.selectedDepartmentsList.add(id);
			else
				this.selectedDepartmentsList.remove(id);
		}
		else
		{
			if (isSelected)
				this.selectedHotelsList.add(id);
			else
				this.selectedHotelsList.remove(id);
		}
	}
	//endregion

	@Override
	public int getItemCount()
	{
		int size;

		// Counts only the list for the current type, the same one onBindViewHolder indexes, so
		// positions always stay in range.
		if (this.type == PostSelectTypes.USER)
		{
			size = this.userList.size();
		}
		else if (this.type == PostSelectTypes.DEPARTMENT)
		{
			size = this.departmentList.size();
		}
		else
		{
			size = this.hotelList.size();
		}

		return size;
	}

	/**
	 * Holds the row's four views, filled at construction by ButterKnife.bind through the generated
	 * binding class.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder
	{
		//region | Views
		@BindView(R.id.name)        TextView                name;
		@BindView(R.id.description) TextView                description;
		@BindView(R.id.selected)    MaterialCheckBox        selected;
		@BindView(R.id.avatar)      ShapeableImageView      avatar;
		//endregion

		public ViewHolder(View itemView)
		{
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
