/* Part of the EasyFloat stand-in (com.github.princekin-f:EasyFloat, not served here): where a dragged float settles. */
package com.lzf.easyfloat.enums

enum class SidePattern {
    /** Stays where it is dropped. */
    DEFAULT
}
