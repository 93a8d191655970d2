/*
 * Orders AllCity entries with a locale-aware Collator by the group key stored in cityFirstName, so
 * MyApplication can sort the merged city list by letter.
 */
package com.quaterix.mylife.base;

import com.quaterix.mylife.bean.AllCity;

import java.text.Collator;
import java.util.Comparator;

final class CityComparator
  implements Comparator
{
  private final Collator collator = Collator.getInstance();
  
  @Override
  public final int compare(Object paramObject1, Object paramObject2)
  {
    AllCity localAllCity1 = (AllCity)paramObject1;
    AllCity localAllCity2 = (AllCity)paramObject2;
    return collator.compare(localAllCity1.getCityFirstName(), localAllCity2.getCityFirstName());
  }
}
