package com.example.module.shige.ui

import com.example.module.shige.R

/** Dynasty tile backgrounds, used in turn by position. */
val KShiCiChaoDaiImages = listOf(
    R.drawable.shi_ci_chao_dai_1,
    R.drawable.shi_ci_chao_dai_2,
    R.drawable.shi_ci_chao_dai_3,
    R.drawable.shi_ci_chao_dai_4,
    R.drawable.shi_ci_chao_dai_5
)
