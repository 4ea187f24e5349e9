/*
 * One sortable entry whose pinyin and index letter come from the name by default; the
 * four-argument constructor overrides each only when it is non-empty.
 */
package com.qualerel.cardriver.activities.wallet.bankcard.sort

import com.github.promeg.pinyinhelper.Pinyin
import java.util.Locale

/**
 * One entry of a letter-sorted list (a city or a bank); pinyin and letter come from the name
 * unless they are given.
 */
class SortModel(var content: String) {
    var code: String = ""
    var id: Int = 0
    var pinyin: String = Pinyin.toPinyin(content, "")
    /**
     * The first pinyin character upper-cased; an empty name gives an empty letter.
     */
    var letter: String = pinyin.take(1).uppercase(Locale.getDefault())
    var selected = false
    var checked = false

    constructor(code: String, letter: String, pinyin: String, content: String) : this(content) {
        this.code = code
        if (letter.isNotEmpty()) this.letter = letter
        if (pinyin.isNotEmpty()) this.pinyin = pinyin
    }
}
