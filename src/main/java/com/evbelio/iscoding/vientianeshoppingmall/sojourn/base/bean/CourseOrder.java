/*
 * A Parcelable data holder for one course order: the order, user, course and video IDs, the
 * lesson-coin amount, the dates, the points, the totals, and the display fields for the course and
 * the video. All sixteen fields are Strings and move in and out through getters and setters. To
 * pass an order between Android components, writeToParcel flattens it, and CREATOR rebuilds it
 * through the Parcel constructor. Both sides walk the fields in the same fixed order.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseOrder implements Parcelable {
	
	
	/**
	 * Every value is kept as a String, including money, dates, points and sort position, so
	 * callers must parse them themselves. Any field may be null, and a null survives the parcel
	 * round trip because Parcel.writeString accepts null and readString returns it.
	 */
	private String id                   ;//ID
    private String order_no             ;//订单编号
    private String user_id              ;//用户ID
    private String course_id            ;//课程ID
    private String video_id             ;//视频ID
    private String dcc                  ;//课时币
    private String order_date           ;//创建时间
	private String pay_date             ;//支付时间
	private String integral             ;//赠送积分
	private String total				;//订单总金额
	private String actual_total	        ;//实际支付
	private String info_title			 ;//详情视频标题
	private String info_teacher			 ;//老师名字
	private String info_img				 ;//图片url
	private String video_title			 ;//视频标题
	private String video_sort			 ;//视频排序

	

	/**
	 * Returns 0 because the order holds only Strings and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order here is the wire format. The Parcel constructor reads fields back strictly
	 * by position, so a field added, removed or moved here must change at the same index there.
	 * Otherwise, every later value lands in the wrong field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.order_no);
		dest.writeString(this.user_id);
		dest.writeString(this.course_id);
		dest.writeString(this.video_id);
		dest.writeString(this.dcc);
		dest.writeString(this.order_date);
		dest.writeString(this.pay_date);
		dest.writeString(this.integral);
		dest.writeString(this.total);
		dest.writeString(this.actual_total);
		dest.writeString(this.info_title);
		dest.writeString(this.info_teacher);
		dest.writeString(this.info_img);
		dest.writeString(this.video_title);
		dest.writeString(this.video_sort);
	}

	/**
	 * Builds an empty order whose fields are all null, to be filled through the setters.
	 */
	public CourseOrder() {
	}

	/**
	 * Reads the sixteen Strings in exactly the order writeToParcel wrote them. For example, the
	 * fifth readString goes to video_id because video_id was the fifth value written.
	 */
	protected CourseOrder(Parcel in) {
		this.id = in.readString();
		this.order_no = in.readString();
		this.user_id = in.readString();
		this.course_id = in.readString();
		this.video_id = in.readString();
		this.dcc = in.readString();
		this.order_date = in.readString();
		this.pay_date = in.readString();
		this.integral = in.readString();
		this.total = in.readString();
		this.actual_total = in.readString();
		this.info_title = in.readString();
		this.info_teacher = in.readString();
		this.info_img = in.readString();
		this.video_title = in.readString();
		this.video_sort = in.readString();
	}

	/**
	 * Android looks up this static field when it unparcels a CourseOrder. createFromParcel
	 * delegates to the protected Parcel constructor, and newArray gives an array of the requested
	 * size with null slots.
	 */
	public static final Parcelable.Creator<CourseOrder> CREATOR = new Parcelable.Creator<CourseOrder>() {
		@Override
		public CourseOrder createFromParcel(Parcel source) {
			return new CourseOrder(source);
		}

		@Override
		public CourseOrder[] newArray(int size) {
			return new CourseOrder[size];
		}
	};

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOrder_no() {
		return order_no;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getCourse_id() {
		return course_id;
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}

	public String getVideo_id() {
		return video_id;
	}

	public void setVideo_id(String video_id) {
		this.video_id = video_id;
	}

	public String getDcc() {
		return dcc;
	}

	public void setDcc(String dcc) {
		this.dcc = dcc;
	}

	public String getOrder_date() {
		return order_date;
	}

	public void setOrder_date(String order_date) {
		this.order_date = order_date;
	}

	public String getPay_date() {
		return pay_date;
	}

	public void setPay_date(String pay_date) {
		this.pay_date = pay_date;
	}

	public String getIntegral() {
		return integral;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getActual_total() {
		return actual_total;
	}

	public void setActual_total(String actual_total) {
		this.actual_total = actual_total;
	}

	public String getInfo_title() {
		return info_title;
	}

	public void setInfo_title(String info_title) {
		this.info_title = info_title;
	}

	public String getInfo_teacher() {
		return info_teacher;
	}

	public void setInfo_teacher(String info_teacher) {
		this.info_teacher = info_teacher;
	}

	public String getInfo_img() {
		return info_img;
	}

	public void setInfo_img(String info_img) {
		this.info_img = info_img;
	}

	public String getVideo_title() {
		return video_title;
	}

	public void setVideo_title(String video_title) {
		this.video_title = video_title;
	}

	public String getVideo_sort() {
		return video_sort;
	}

	public void setVideo_sort(String video_sort) {
		this.video_sort = video_sort;
	}
}
