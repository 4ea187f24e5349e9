/*
 * Sorts entries by index letter with "#" after every other letter, and by pinyin within one
 * letter; e.g. B, C, #.
 */
package com.qualerel.cardriver.activities.wallet.bankcard.sort

/**
 * Orders by index letter, "#" last, then by pinyin.
 */
class PinyinComparator : Comparator<SortModel> {
    override fun compare(o1: SortModel, o2: SortModel): Int {
        if (o1.letter == o2.letter) return o1.pinyin.compareTo(o2.pinyin)
        if (o1.letter == "#") return 1
        if (o2.letter == "#") return -1
        return o1.letter.compareTo(o2.letter)
    }
}
