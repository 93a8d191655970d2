/*
 * Screen for rating and commenting on a shop. onCreate reads the shop id and a JSON list of rating
 * items from the intent, labels three rows with the first three item names, and wires four rating
 * bars plus the back and publish buttons to listener classes that each receive this activity.
 * submitComment builds a CommentRequest for ApiConfig.addCommentsUrl and queues it on the static
 * requestQueue, which onCreate must have created first.
 */
package com.quaterix.mylife.activity.index;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.util.ApiConfig;
import com.quaterix.mylife.util.JsonUtil;

import java.util.List;
import java.util.Map;

/**
 * 发表评论
 */
@SuppressLint("ShowToast")
public class PublishCommentActivity extends  BaseActivity {

    //评论项字符串
    private String praiseText;
    /**
     * These score counters are package-private, unlike the private fields, so other classes in
     * this package can read and write them.
     */
    float averageScore;
    int scoreSum;
    int selectedStars;
    int starCount;

    private String firstItemName;
    private String secondItemName;
    private String thirdItemName;
    String commentText;
    //页面view元素变量
    private Button backButton;
    private TextView publishButton;

    TextView titleText;
    RatingBar ratingBar1;
    RatingBar ratingBar2;
    RatingBar ratingBar3;
    RatingBar ratingBar4;

    private TextView label1;
    private TextView label2;
    private TextView label3;

    TextView subLabel1;
    TextView subLabel2;
    TextView subLabel3;

    EditText commentInput;

    //intent数据变量
    String shopId;

    //handler 主要用于处理异步线程发回来的消息
    Handler handler=new CommentHandler(this);
    //网络框架相关变量

    public static RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_comment);

        //初试请求队列
        requestQueue = Volley.newRequestQueue(this);
        //获取店铺id信息，评论项字符串
        shopId=getIntent().getStringExtra("shopid");
        // Praise carries the JSON text of the rating items, which is parsed further down.
        praiseText = getIntent().getStringExtra("Praise");

        backButton = (Button) findViewById(R.id.back_button);
        publishButton = (TextView) findViewById(R.id.publish_comment);

        ratingBar1 = (RatingBar)findViewById(R.id.ratingBar1);
        ratingBar2 = (RatingBar)findViewById(R.id.ratingBar2);
        ratingBar3 = (RatingBar)findViewById(R.id.ratingBar3);
        ratingBar4 = (RatingBar)findViewById(R.id.ratingBar4);

        commentInput = (EditText)findViewById(R.id.comment);

        titleText = (TextView)findViewById(R.id.textView1_all);

        label1 = (TextView)findViewById(R.id.textView2);
        label2 = (TextView)findViewById(R.id.textView3);
        label3 = (TextView)findViewById(R.id.textView4);

        subLabel1 = (TextView)findViewById(R.id.textView2_1);
        subLabel2 = (TextView)findViewById(R.id.textView2_2);
        subLabel3 = (TextView)findViewById(R.id.textView2_3);

        // The list must hold at least three maps with a name key, or the lines below throw and
        // onCreate stops; items named A, B and C give labels reading A：, B： and C：, with a
        // full-width colon.
        List praiseList = JsonUtil.parseObjectMapList(praiseText); //解析字符串
        // 取出各评分项的名称
        firstItemName = ((Map) praiseList.get(0)).get("name").toString().trim();
        secondItemName = ((Map) praiseList.get(1)).get("name").toString().trim();
        thirdItemName = ((Map) praiseList.get(2)).get("name").toString().trim();
        // 依据传递的信息设定名称
        label1.setText(firstItemName+"：");
        label2.setText(secondItemName+"：");
        label3.setText(thirdItemName+"：");

        backButton.setOnClickListener(new CommentCancelClickListener(this));

        publishButton.setOnClickListener(new CommentSubmitClickListener(this));

        // Each rating bar gets its own listener instance that holds this activity.
        ratingBar1.setOnRatingBarChangeListener(new OverallRatingChangeListener(this));
        ratingBar2.setOnRatingBarChangeListener(new ProductRatingChangeListener(this));
        ratingBar3.setOnRatingBarChangeListener(new DecorationRatingChangeListener(this));
        ratingBar4.setOnRatingBarChangeListener(new ServiceRatingChangeListener(this));
    }


    /**
     * Fixed false for the BaseActivity hook, as in the other screens in this package.
     */
    @Override
    protected final boolean shouldConfirmExit() {
        return false;
    }

    // 提交评论请求
    static void submitComment(PublishCommentActivity activity) {
        // requestQueue is static and replaced by every onCreate, so this uses the queue of the
        // most recently created instance.
        CommentRequest request = new CommentRequest(activity, ApiConfig.addCommentsUrl,
                new CommentResponseListener2(activity), new CommentErrorListener2(activity));
        requestQueue.add(request);
        // Volley's start stops any running dispatchers of the queue and launches new ones.
        requestQueue.start();
    }
}
