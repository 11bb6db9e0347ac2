/*
 * Shows a list of countries with their flags and narrows it through a CountryFilter that always
 * matches against the full list given to the constructor. filteredCountries is what gets
 * displayed, and positions, getItem and clicks all refer to it. It starts as the same list as
 * dataSet and is replaced through setList when the filter publishes results.
 */
package com.lorsavex.connect.app.v1.features.feature_login.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.core.model.Country;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

public class CountryRecyclerAdapter extends RecyclerView.Adapter<CountryRecyclerAdapter.ViewHolder> {

  private List<Country> filteredCountries;
  private final LayoutInflater inflater;
  private ItemClickListener mClickListener;
  private final CountryFilter filter;
  private final Context context;
  private final List<Country> dataSet;


  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.item_country, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    Country country = filteredCountries.get(position);
    holder.countryText.setText(country.getName());

    // The flag drawable name comes from the country code, so code "FR" looks up flag_fr.
    // getIdentifier returns 0 when no such drawable exists, and ic_noimage is used instead.
    String code = "flag_" + country.getCode().toLowerCase();
    int imageID = context.getResources().getIdentifier(code, "drawable", context.getPackageName());

    if (imageID == 0) {
      imageID = R.drawable.ic_noimage;
    }
    holder.flagImage.setImageResource(imageID);
  }

  public CountryRecyclerAdapter(List<Country> dataSet, Context context) {
    this.inflater = LayoutInflater.from(context);
    this.dataSet = dataSet;
    this.filteredCountries = dataSet;
    this.context = context;
    filter = new CountryFilter(dataSet, this);
  }

  /**
   * Filter does the matching off the main thread and publishes the results on it. Names are
   * lowercased and trimmed but the constraint is used as given, so "fr" matches France and "Fr"
   * matches nothing.
   */
  public void filterList(String filter) {
    this.filter.filter(filter);
  }

  /**
   * This indexes the filtered list, so after filtering position 0 is the first match, not the
   * first entry of dataSet.
   */
  public Country getItem(int id) {
    return filteredCountries.get(id);
  }

  public interface ItemClickListener {
    void onItemClick(View view, int position);
  }

  protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    MaterialTextView countryText;
    ShapeableImageView flagImage;
    ConstraintLayout container;

    public ViewHolder(View itemView) {
      super(itemView);
      countryText = itemView.findViewById(R.id.country_text);
      flagImage = itemView.findViewById(R.id.flag_image);
      container = itemView.findViewById(R.id.container);
      container.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      // getAdapterPosition can be RecyclerView.NO_POSITION while the adapter is updating, and the
      // listener receives that value unchanged.
      if (mClickListener != null) mClickListener.onItemClick(v, getAdapterPosition());
    }

  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getItemViewType(int position) {
    return position;
  }

  @Override
  public int getItemCount() {
    return filteredCountries.size();
  }

  public void setClickListener(ItemClickListener itemClickListener) {
    this.mClickListener = itemClickListener;
  }

  /**
   * This does not notify RecyclerView itself; CountryFilter calls notifyDataSetChanged right
   * after.
   */
  public void setList(List<Country> filteredCountries) {
    this.filteredCountries = filteredCountries;
  }
}
