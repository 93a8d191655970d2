package com.quaterix.mylife.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.AdapterView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.activity.find.BreakRulesDetailActivity;
import com.quaterix.mylife.activity.find.BreakRulesQueryActivity;
import com.quaterix.mylife.activity.find.ExpressQueryActivity;
import com.quaterix.mylife.activity.find.FlightSearchActivity;
import com.quaterix.mylife.activity.find.IDCardQueryActivity;
import com.quaterix.mylife.activity.find.TrainSearchActivity;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class QueryToolsTest extends ToolSteps {

	@Test
	public void parcelStepsByCompanyAndNumber() {
		ExpressQueryActivity a = start(ExpressQueryActivity.class);
		// The company grid loads asynchronously; entry 0 is expected to be 顺丰.
		waitUntil(() -> rows(a, R.id.gv_express_name) == 6);
		((AdapterView<?>) a.findViewById(R.id.gv_express_name)).performItemClick(null, 0, 0);
		assertEquals("顺丰", text(a, R.id.tv_choice_company));
		type(a, R.id.et_odd_numbers, "SF1001");
		tap(a, R.id.btn_id_check);
		// Four tracking steps for this company and number, with the last one marking delivery.
		waitUntil(() -> rows(a, R.id.lv_express_state) == 4);
		assertTrue(row(a, R.id.lv_express_state, 3).contains("已签收"));
		tap(a, R.id.tv_choice_company);
		pick(2);
		assertEquals("圆通", text(a, R.id.tv_choice_company));
		// Same number under another company: a toast, and the previous steps are cleared.
		tap(a, R.id.btn_id_check);
		waitToast("没有查询到该单号的物流信息");
		// rows() gives 0 both for an empty list and for one with no adapter yet.
		assertEquals(0, rows(a, R.id.lv_express_state));
	}

	@Test
	public void trainsBetweenStationsAndByNumber() {
		TrainSearchActivity a = start(TrainSearchActivity.class);
		type(a, R.id.et_train_start, "长沙");
		type(a, R.id.et_train_end, "北京");
		tap(a, R.id.tv_edit);
		waitUntil(() -> rows(a, R.id.lv_train_station) == 2);
		assertTrue(row(a, R.id.lv_train_station, 0).contains("G502"));
		// (?s) lets .* cross the newlines in the row text; second-class price is fixed, the other
		// classes only need to be numbers.
		assertTrue(row(a, R.id.lv_train_station, 0).matches("(?s).*二等座:732\n\n一等座:\\d+\n\n商务座:\\d+ .*"));
		tap(a, R.id.tv_choice_no);
		// Lower case is accepted: k600 is found and shows four stations.
		type(a, R.id.et_train_numbers, "k600");
		tap(a, R.id.tv_edit);
		waitUntil(() -> text(a, R.id.tv_total_station).equals("共4站"));
		assertTrue(row(a, R.id.lv_train_no, 1).contains("武昌"));
		type(a, R.id.et_train_numbers, "Z1");
		tap(a, R.id.tv_edit);
		waitUntil(() -> text(a, R.id.tv_action_notice2).equals("查询不到车次的相关信息"));
		// A single space counts as empty, not as a train number to look up.
		type(a, R.id.et_train_numbers, " ");
		tap(a, R.id.tv_edit);
		waitUntil(() -> text(a, R.id.tv_action_notice2).equals("车次不能为空"));
	}

	@Test
	public void flightsOnThePickedDate() {
		FlightSearchActivity a = start(FlightSearchActivity.class);
		type(a, R.id.et_start_city, "长沙");
		type(a, R.id.et_stop_city, "北京");
		// The next Monday, never today, so the pick is always a future date; the Monday and
		// Tuesday schedules differ (2 flights, then 1).
		LocalDate monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY));
		setDate(a, R.id.textView1, monday);
		tap(a, R.id.tv_edit);
		waitUntil(() -> rows(a, R.id.lv_city_flight) == 2);
		setDate(a, R.id.textView1, monday.plusDays(1));
		tap(a, R.id.tv_edit);
		waitUntil(() -> rows(a, R.id.lv_city_flight) == 1);
		assertTrue(row(a, R.id.lv_city_flight, 0).contains("CZ3111"));
		tap(a, R.id.tv_choice_nocity);
		type(a, R.id.et_train_numbers, "MU5340");
		tap(a, R.id.tv_edit);
		waitUntil(() -> rows(a, R.id.lv_flight) == 1);
		assertTrue(row(a, R.id.lv_flight, 0).contains("东方航空"));
		type(a, R.id.et_train_numbers, "XX1");
		tap(a, R.id.tv_edit);
		waitUntil(() -> text(a, R.id.tv_action_notice2).equals("没有航班信息！"));
	}

	private static void setDate(FlightSearchActivity a, int field, LocalDate day) {
		tap(a, field);
		DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePickerDialog months are zero-based, so the month value is lowered by one.
		d.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The field shows month and day without leading zeros, e.g. the 9th of March as "-3-9".
		String shown = day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth();
		waitUntil(() -> text(a, field).trim().equals(shown));
	}

	@Test
	public void idCardRegionBirthAndSexOrTheReason() {
		IDCardQueryActivity a = start(IDCardQueryActivity.class);
		type(a, R.id.et_odd_numbers, "430102199003071234");
		tap(a, R.id.btn_id_check);
		waitUntil(() -> rows(a, R.id.lv_express_state) == 3);
		// row() ends every TextView with a space, which is why the joined text ends with one.
		assertEquals("性别：男 生日：1990年03月07日 地址：湖南省长沙市芙蓉区 ",
				row(a, R.id.lv_express_state, 0) + row(a, R.id.lv_express_state, 1) + row(a, R.id.lv_express_state, 2));
		// Only the final check digit differs, so the number fails validation and the list is
		// cleared.
		type(a, R.id.et_odd_numbers, "430102199003071235");
		tap(a, R.id.btn_id_check);
		waitToast("身份证号码不合法");
		assertEquals(0, rows(a, R.id.lv_express_state));
	}

	@Test
	public void finesOfAPlateAndTheirDetail() {
		BreakRulesQueryActivity a = start(BreakRulesQueryActivity.class);
		waitUntil(() -> text(a, R.id.tv_breakrules_cartype).equals("小型汽车") && text(a, R.id.tv_breakrules_city).equals("长沙"));
		tap(a, R.id.tv_breakrules_province);
		pick(1);
		// Choosing a province sets its city and puts its plate prefix into the plate field.
		assertEquals("北京 京", text(a, R.id.tv_breakrules_city) + " " + text(a, R.id.et_car_no));
		tap(a, R.id.tv_breakrules_province);
		pick(0);
		tap(a, R.id.tv_breakrules_city);
		pick(1);
		// For this city the class-number field asks for the last six digits of the frame number.
		assertEquals("输入车架号后6位", ((android.widget.TextView) a.findViewById(R.id.et_class_no)).getHint().toString());
		tap(a, R.id.tv_breakrules_city);
		pick(0);
		tap(a, R.id.tv_breakrules_cartype);
		pick(0);
		tap(a, R.id.tv_breakrules_cartype);
		pick(1);
		type(a, R.id.et_car_no, "湘A12345");
		type(a, R.id.et_engine_no, "111111");
		tap(a, R.id.tv_break_check);
		// A wrong engine number stops the query with a notice instead of a list.
		waitUntil(() -> text(a, R.id.tv_action_notice).equals("发动机号不正确"));
		type(a, R.id.et_engine_no, "345678");
		tap(a, R.id.tv_break_check);
		waitUntil(() -> rows(a, R.id.lv_express_state) == 2);
		((AdapterView<?>) a.findViewById(R.id.lv_express_state)).performItemClick(null, 0, 0);
		// The detail screen is built from the intent the row tap started.
		BreakRulesDetailActivity d = Robolectric.buildActivity(BreakRulesDetailActivity.class,
				shadowOf(a).getNextStartedActivity()).setup().get();
		assertEquals("湘A12345 6分 200元", text(d, R.id.tv_car_no) + " " + text(d, R.id.tv_del_fen) + " " + text(d, R.id.tv_del_money));
	}
}
