/*
 * Keeps the app's current time display style as mutable properties of one shared object: the time
 * pattern, the font, the primary, secondary and text colours, and how progress time is shown. The
 * nested enums list the choices these properties can take. colorItems repeats the ColorEnum codes
 * as ColorItem entries that add a selected flag. Any caller can read or assign the properties
 * directly, while formatDate and formatTime are stateless helpers that do not touch that state.
 */
package com.belrarex.xfzmsz.utlis

import com.belrarex.xfzmsz.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// 拖尾时间显示样式全局管理，可直接在Activity等地方调用
object TimeFormatManager {
    // 时间格式枚举，按需可扩展
    enum class TimeFormatType(private val format: String, val type: String) {
        /**
         * Each pattern pads hours, minutes and seconds to two digits and prints one digit after
         * the dot, so the values 1, 2, 3 and 5 give 01:02:03.5; the second argument is a readable
         * label of the fields.
         */
        FULL_TIME_WITH_MILLIS("%02d:%02d:%02d.%01d", "时:分:秒.毫秒"),// 12:12:12.5
        FULL_TIME("%02d:%02d:%02d", "时:分:秒"),// 12:12:12
        MINUTES_SECONDS_WITH_MILLIS("%02d:%02d.%01d", "分:秒.毫秒"),// 12:12.5
        MINUTES_SECONDS("%02d:%02d", "分:秒"),// 12:12
        SECONDS_WITH_MILLIS("%02d.%01d", "秒.毫秒"),// 12.5
        SECONDS("%02d", "秒"),// 12
        ;

        companion object
    }

    // 字体枚举，按需可扩展
    enum class FontType(private val fontRes: Int, val type: String) {
        DEFAULT(0, "默认"),
        BEBAS(R.font.bebas, "Bebas"),
        DANCING(R.font.dancing, "Dancing"),
        LEXEND(R.font.lexend, "Lexend"),
        PLAYBALL(R.font.playball, "Playball"),
        QUICKSAND(R.font.quicksand, "Quicksand"),
        SADIGITAL(R.font.sadigital, "Sadigital"),
        TILTPRISM(R.font.tiltprism, "Tiltprism"),
        ZENTOKYOZOO(R.font.zentokyozoo, "Zentokyozoo"),
        ;
        companion object
    }

    // 进度时间显示样式枚举
    enum class ProgressDisplayStyle(private val displayName: String, private var isSelected:Boolean) {
        HIDE("不显示", false), // 不显示
        HOURLY("每小时显示", false), // 每小时显示
        MINUTELY("每分钟显示", false); // 每分钟显示
        companion object
    }

    /**
     * Equality and hashCode both depend on color and selected, so two items with the same colour
     * but different flags are unequal, and flipping selected changes the hash of an item already
     * stored in a hash-based set or map.
     */
    class ColorItem(val color: Int, var selected: Boolean) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ColorItem) {
                return false
            }
            return color == other.color
                    && selected == other.selected
        }

        override fun hashCode(): Int {
            var result = color.hashCode()
            // This combines the fields as 31 times the colour hash plus 0 or 1, so colour -1 with
            // selected true gives 31 * (-1) + 1 = -30.
            result = 31 * result + (if (selected) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ColorItem(color=$color, select=$selected)"
        }
    }


    enum class ColorEnum(private val colorCode:Int ) {
        /**
         * Each literal is above Int.MAX_VALUE, so it is a Long, and toInt keeps its low 32 bits;
         * 0xFFFFFFFF becomes -1, the signed Int form used for colour values.
         */
        COLOR_1(0xFF97B5C2.toInt()),
        COLOR_2(0xFF79909B.toInt()),
        COLOR_3(0xFF67A2C0.toInt()),
        COLOR_4(0xFF3990AC.toInt()),
        COLOR_5(0xFF477D7E.toInt()),
        COLOR_6(0xFF454F4E.toInt()),
        COLOR_7(0xFF6D6C81.toInt()),
        COLOR_8(0xFFC2B9DE.toInt()),
        COLOR_9(0xFF09244F.toInt()),
        COLOR_10(0xFFD4C55D.toInt()),
        COLOR_11(0xFFE6D8CD.toInt()),
        COLOR_12(0xFFC8B39F.toInt()),
        COLOR_13(0xFFD0AFA6.toInt()),
        COLOR_14(0xFFC78C9B.toInt()),
        COLOR_15(0xFFCF6675.toInt()),
        COLOR_16(0xFFB86656.toInt()),
        COLOR_17(0xFFB59CD2.toInt()),
        COLOR_18(0xFF9B7F96.toInt()),
        COLOR_19(0xFF7E5275.toInt()),
        COLOR_20(0xFF7780B6.toInt()),
        COLOR_21(0xFF677DCA.toInt()),
        COLOR_22(0xFF1F588D.toInt()),
        COLOR_23(0xFFFFFFFF.toInt()),
        COLOR_24(0xFF000000.toInt()),
        COLOR_25(0xFFC63954.toInt()),
        COLOR_26(0xFFA80A1D.toInt()),
        COLOR_27(0xFFA2D2D2.toInt()),
        COLOR_28(0xFFA9AA9A.toInt()),
        COLOR_29(0xFFB1BDBB.toInt()),
        COLOR_30(0xFFA2AE8A.toInt())
        ;
        public  fun getColorCode():Int{
            return  colorCode
        }
    }

    // 全局当前样式
    var defaultText: String = ""
    var timeFormat: TimeFormatType = TimeFormatType.FULL_TIME_WITH_MILLIS
    var fontType: FontType = FontType.DEFAULT
    /**
     * Colours are held as Int codes rather than ColorEnum constants, so any Int can be assigned,
     * not only palette entries.
     */
    var primaryColor: Int = ColorEnum.COLOR_23.getColorCode()
    var secondaryColor: Int = ColorEnum.COLOR_23.getColorCode()
    var textColor: Int =  ColorEnum.COLOR_24.getColorCode()
    var progressDisplayStyle: ProgressDisplayStyle = ProgressDisplayStyle.HIDE

    /**
     * Holds 30 items with the same codes in the same order as ColorEnum, all unselected at start;
     * the list itself is read-only, but changing any item's selected flag is seen by every reader.
     */
    val colorItems: List<ColorItem> = listOf(
        ColorItem(0xFF97B5C2.toInt(),false),
        ColorItem(0xFF79909B.toInt(),false),
        ColorItem(0xFF67A2C0.toInt(),false),
        ColorItem(0xFF3990AC.toInt(),false),
        ColorItem(0xFF477D7E.toInt(),false),
        ColorItem(0xFF454F4E.toInt(),false),
        ColorItem(0xFF6D6C81.toInt(),false),
        ColorItem(0xFFC2B9DE.toInt(),false),
        ColorItem(0xFF09244F.toInt(),false),
        ColorItem(0xFFD4C55D.toInt(),false),
        ColorItem(0xFFE6D8CD.toInt(),false),
        ColorItem(0xFFC8B39F.toInt(),false),
        ColorItem(0xFFD0AFA6.toInt(),false),
        ColorItem(0xFFC78C9B.toInt(),false),
        ColorItem(0xFFCF6675.toInt(),false),
        ColorItem(0xFFB86656.toInt(),false),
        ColorItem(0xFFB59CD2.toInt(),false),
        ColorItem(0xFF9B7F96.toInt(),false),
        ColorItem(0xFF7E5275.toInt(),false),
        ColorItem(0xFF7780B6.toInt(),false),
        ColorItem(0xFF677DCA.toInt(),false),
        ColorItem(0xFF1F588D.toInt(),false),
        ColorItem(0xFFFFFFFF.toInt(),false),
        ColorItem(0xFF000000.toInt(),false),
        ColorItem(0xFFC63954.toInt(),false),
        ColorItem(0xFFA80A1D.toInt(),false),
        ColorItem(0xFFA2D2D2.toInt(),false),
        ColorItem(0xFFA9AA9A.toInt(),false),
        ColorItem(0xFFB1BDBB.toInt(),false),
        ColorItem(0xFFA2AE8A.toInt(), false)
    )

    // 格式化日期为 yyyy-MM-dd
     fun formatDate(timestamp: Long?): String {
        // A new formatter is built on each call, so no formatter state is shared between callers,
        // and the output follows the default locale and time zone; a null timestamp ends in
        // NullPointerException from !!.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(Date(timestamp!!))
    }

    // 格式化时间为 HH:mm
     fun formatTime(timestamp: Long?): String {
        // HH is the 24-hour field, so timestamp 0 prints 00:00 when the default zone is UTC; null
        // throws through !! as in formatDate.
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        return sdf.format(Date(timestamp!!))
    }

}
