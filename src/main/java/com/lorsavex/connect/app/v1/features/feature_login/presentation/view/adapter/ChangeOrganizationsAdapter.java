/*
 * Lists the accounts a login can switch between. Each row shows the organisation name, the hotel
 * name and the profile's first and last name. A row is marked as current when its id equals the id
 * of UserSession's current user. A tap passes the entry to the ItemClickListener together with the
 * same comparison, made again at tap time. The list is held by the reference passed to the
 * constructor.
 */
package com.lorsavex.connect.app.v1.features.feature_login.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession;
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserLoginMutation.LoggableUser;

import java.util.List;
import java.util.Objects;

public class ChangeOrganizationsAdapter extends RecyclerView.Adapter<ChangeOrganizationsAdapter.ViewHolder> {

  private final LayoutInflater inflater;
  private final List<LoggableUser> organizations;
  private final Context context;
  private final ItemClickListener listener;

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    LoggableUser organization = organizations.get(position);
    holder.org_name.setText(organization.organisation().name());
    holder.hotel_name.setText(organization.hotel().name());
    holder.user_name.setText(organization.profile().firstName() + " " + organization.profile().lastName());

    UserSession userSession = UserSession.INSTANCE;
    // This is false when there is no current user; Objects.equals also treats two null ids as
    // equal.
    Boolean current = userSession.getCurrentUser() != null && Objects.equals(userSession.getCurrentUser().getId(), organization.id());

    holder.current_user.setVisibility(current ? View.VISIBLE : View.GONE);
    // The current flag is recomputed from the session on each tap, so it reflects the session at
    // click time rather than at bind time.
    holder.org_card.setOnClickListener(view -> {
      UserSession session = UserSession.INSTANCE;
      if (session.getCurrentUser() != null) {
        listener.onItemClick(organization, Objects.equals(session.getCurrentUser().getId(), organization.id()));
      } else {
        listener.onItemClick(organization, false);
      }
    });
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.item_change_organization, parent, false);
    return new ViewHolder(view);
  }

  public ChangeOrganizationsAdapter(List<LoggableUser> organizations, Context context, ItemClickListener listener) {
    this.inflater = LayoutInflater.from(context);
    this.organizations = organizations;
    this.context = context;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return organizations.size();
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  /**
   * Returning the position makes every row its own view type, so a recycled holder is reused only
   * for the same position. onCreateViewHolder ignores viewType and inflates the same layout each
   * time.
   */
  @Override
  public int getItemViewType(int position) {
    return position;
  }

  protected class ViewHolder extends RecyclerView.ViewHolder {

    TextView org_name;
    TextView hotel_name;
    TextView user_name;
    TextView current_user;
    RelativeLayout org_card;

    public ViewHolder(View itemView) {
      super(itemView);
      org_name = itemView.findViewById(R.id.org_name);
      hotel_name = itemView.findViewById(R.id.hotel_name);
      user_name = itemView.findViewById(R.id.user_name);
      current_user = itemView.findViewById(R.id.current_user);
      org_card = itemView.findViewById(R.id.org_card);

    }

  }

  public interface ItemClickListener {
    /**
     * current is true when the tapped entry's id matches the session's current user at tap time.
     */
    void onItemClick(LoggableUser organization, Boolean current);
  }

}
