/*
 * Compares the device detail screen's monthly figures with the server's own answer for the same
 * month. The figures checked are the labels, the week list size, the arrow visibility and the
 * colour of the last hour drawn in the month grid. GraphicsMode NATIVE makes Robolectric draw real
 * pixels, which the grid check reads back from a bitmap. A separate test covers DateUtils' month
 * stepping.
 */
package com.garsavia.wekuang;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import com.garsavia.wekuang.device.detail.DeviceDetailActivity_;
import com.garsavia.wekuang.device.view.MonthStatisticsView;
import com.garsavia.wekuang.util.DateUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatisticsTest extends AppTest {

    private JSONObject statistics(String month) throws Exception {
        return get("/Equipment/equipment_statistics?user_id=1&equipment_id=101&date=" + month).getJSONObject("data");
    }

    private void assertShows(DeviceDetailActivity_ detail, String month) throws Exception {
        JSONObject data = statistics(month);
        JSONObject total = data.getJSONObject("month");
        // Both labels are polled because the screen fills them after its own request. Once they
        // match, the remaining fields are expected to be in place too.
        waitFor(() -> DateUtils.formatDate(month, "M月").equals(text(detail, R.id.history_date))
                && ("启停次数：" + total.getInt("action_cnt")).equals(text(detail, R.id.history_count)));
        assertEquals("工作率：" + total.getString("percent"), text(detail, R.id.history_total));
        assertEquals("开机时长：" + total.getString("duration"), text(detail, R.id.history_duration));
        assertEquals(data.getJSONArray("week").length(), ((ListView) detail.findViewById(R.id.listView)).getCount());
        // An arrow with no month behind it is INVISIBLE rather than GONE, so it keeps its place in
        // the layout.
        assertEquals(data.getInt("prev_month") > 0 ? View.VISIBLE : View.INVISIBLE,
                detail.findViewById(R.id.history_prev).getVisibility());
        assertEquals(data.getInt("next_month") > 0 ? View.VISIBLE : View.INVISIBLE,
                detail.findViewById(R.id.history_next).getVisibility());
        assertLastHourDrawn((MonthStatisticsView) detail.findViewById(R.id.history_month_view),
                total.getString("month_str"));
    }

    /**
     * The grid has a cell for every hour, the last included, in the colour of its state.
     */
    private static void assertLastHourDrawn(MonthStatisticsView view, String hours) {
        // month_str holds one digit per hour of the month, so its last character is the month's
        // final hour.
        int last = hours.length() - 1;
        int digit = hours.charAt(last) - '0';
        if (digit == 2) {
            return; // an hour to come is only outlined
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 480, view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(480, view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // For a 31-day month, cell = 487 / 24 - 7 = 13 and the row pitch is (int)(7 + 9.1) = 16.
        // Then last = 743 and row = 30, so top = 2 + 480 + 3 * 9.1 = 509.3 and the pixel read is
        // (23 * 20 + 6, (int)(509.3 + 4.55)) = (466, 513). The (row / 10) term adds another 0.7
        // cell of space after every ten rows.
        int cell = (480 + 7) / 24 - 7;
        int row = last / 24;
        float top = 2 + row * (int) (7 + cell * 0.7f) + (row / 10) * cell * 0.7f;
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // The sample is taken at the middle of the cell, half of its 0.7 * cell height below its
        // top. Digit 1 selects one colour resource and digit 0 the other.
        assertEquals(res.getColor(digit == 1 ? 2131361851 : 2131361850),
                bitmap.getPixel((last % 24) * (cell + 7) + cell / 2, (int) (top + cell * 0.35f)));
    }

    @Test
    public void monthStatisticsMatchTheServerAndTheArrowsMoveByAMonth() throws Exception {
        signedInMain();
        DeviceDetailActivity_ detail = Robolectric.buildActivity(DeviceDetailActivity_.class,
                DeviceDetailActivity_.createIntentBuilder(RuntimeEnvironment.getApplication())
                        .setDeviceModel(device("101", "1号破碎机")).setInitIndex(1).get()).setup().get();
        String current = DateUtils.getFirstDayOfCurrentMonth();
        assertShows(detail, current);
        // Prev followed by next must return to the current month, and each step is checked against
        // the server's answer for that month.
        detail.findViewById(R.id.history_prev).performClick();
        assertShows(detail, DateUtils.getFirstDayOfPreviousMonth(current));
        detail.findViewById(R.id.history_next).performClick();
        assertShows(detail, current);
    }

    @Test
    public void monthsStepAcrossTheYear() {
        assertEquals("2025-12-01", DateUtils.getFirstDayOfPreviousMonth("2026-01-01"));
        assertEquals("2027-01-01", DateUtils.getFirstDayOfNextMonth("2026-12-01"));
        assertEquals("2026-03-01", DateUtils.getFirstDayOfNextMonth("2026-02-01"));
    }
}
