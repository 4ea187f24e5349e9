/*
 * Reacts to edits in the city search box of RegistSelectCityActivity by swapping the hint and
 * clear icon and refreshing the list. Non-empty text shows the matches from filterCities, and
 * empty text shows the full cityList. In both cases the floating letter label is set to the first
 * shown item's letter, or cleared when nothing is shown.
 */
package com.qualerel.cardriver.activities.register.city

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.qualerel.cardriver.R
import com.qualerel.cardriver.activities.wallet.bankcard.sort.SortModel

class CityTextWatcher internal constructor(internal val atv: RegistSelectCityActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Only afterTextChanged does work, so the list refreshes once per edit with the final text.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s != null) {
            if (s.isNotEmpty()) {
                atv.findViewById<TextView>(R.id.serach_city_text).visibility = View.GONE
                atv.findViewById<ImageView>(R.id.serach_city_icon).visibility = View.GONE
                atv.findViewById<ImageView>(R.id.clear_search_img).visibility = View.VISIBLE
                // filterCities also re-sorts cityList in place, so the full list's order can
                // change after a search.
                val cities: List<SortModel> = atv.filterCities(s.toString())
                if (cities.isNotEmpty()) {
                    atv.tvTinLetter.text = cities[0].letter
                } else {
                    atv.tvTinLetter.text = ""
                }
                atv.showCities(cities)
            } else {
                atv.findViewById<TextView>(R.id.serach_city_text).visibility = View.VISIBLE
                atv.findViewById<ImageView>(R.id.serach_city_icon).visibility = View.VISIBLE
                atv.findViewById<ImageView>(R.id.clear_search_img).visibility = View.GONE
                // Reached when the box is cleared, including by the clear icon that sets the text
                // to null.
                if (atv.cityList.isNotEmpty()) {
                    atv.tvTinLetter.text = atv.cityList[0].letter
                } else {
                    atv.tvTinLetter.text = ""
                }
                atv.showCities(atv.cityList)
            }
        }

    }
}
