/*
 * ProfileHeaderItem calls two slot contents the way their compiled form is called, with the
 * slot's scope, the composer and the changed flags: the follow button's label (ScreenItemsLambda)
 * and the ad-space button's label (SponsorStatsContent).
 */
package app.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.ScreenItemsLambda
import app.ui.SponsorStatsContent

@Composable
internal operator fun ScreenItemsLambda.invoke(scope: Any?, composer: Composer, changed: Int) = invoke(scope)

@Composable
internal operator fun SponsorStatsContent.invoke(scope: Any?, composer: Composer, changed: Int) = Content()
