/*
 * Shows a paged list of SMS instructions and fetches more pages as the user scrolls to the bottom.
 * onCreate takes page 1 from the "ResponseData" extra, works out totalPages from totalcount and
 * adds a footer row. LoadMoreScrollListener notices when the footer is visible and scrolling has
 * stopped. It then shows the loading footer and posts message 0 to handler after 500 ms.
 * handleLoadMessage answers message 0 by requesting currentPage through BusinessManager with
 * callBack. onMoreDataLoaded and onNewIntent append a page to messageList, which the adapter
 * shares, and advance currentPage and loadedCount. Tapping a row marks it selected so that only
 * that row shows its resend button.
 */
package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.tools.MessageTable;
import com.mivatix.android.userdef.instructions.MessageInstructionBean;
import com.mivatix.android.userdef.instructions.MessageInstructionInfoBean;
import com.mivatix.android.userdef.instructions.MessageInstructionRetDataBean;
import com.lanviza.lib.tools.DebugLog;

import java.util.List;

/**
 * Description: 营业厅短信查询
 */
public class MessageCodeActivity extends CommonActivity
{
    ListView listView = null;
    MyAdapter adapter = null;
    
    //从上一个页面传过来的页面数据
    private Bundle extras;
    List<MessageInstructionBean> messageList = null;
    private MessageInstructionRetDataBean responseData = null;
    /**
     * -1 means no row is selected, so no resend button shows until the first tap.
     */
    int selectedPosition = -1;
    
    /**
     * Set once the last page has arrived. It stops scroll-triggered loading and makes resetFooter
     * remove the footer.
     */
    boolean allLoaded = false;
    //当前页码数
    int currentPage = 1;
    //每页数据大小
    private final int pageSize = 20;
    //总共页数
    int totalPages = 0;
    
    /**
     * Index of the last visible row, footer included; updated on every scroll callback.
     */
    int lastVisiblePosition;
    /**
     * Number of messages loaded so far. Because the footer follows them, its row index equals this
     * count.
     */
    int loadedCount;
    
    //底部加载更多数据是否开启view
    View footerView = null;
    //底部加载数据进度条imageView
    ImageView footerImage = null;
    //底部显示加载更多文字
    TextView footerText = null;
    
    /**
     * Receives the delayed load message posted by the scroll listener.
     */
    ScrollHandler handler = null;
    
    /**
     * Kept in a field so resetFooter can reattach it after showLoadingFooter detaches it.
     */
    AbsListView.OnScrollListener scrollListener = new LoadMoreScrollListener(this);
    
    /**
     * Passed with each page request so the response returns to this activity.
     */
    ICallBack callBack = new MessageCodeCallBack(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        DebugLog.info("MessageCodeActivity   onCreate");
        this.setContentViewItem(R.layout.item_message_code);
        MC10086Application.getInstance().addActivity(this);
        setShareBtnResume(this, getResources().getString(R.string.query_message));
        setPageName(getResources().getString(R.string.query_message));
        extras = getIntent().getExtras();
        handler = new ScrollHandler(this);
        // 从上一个页面取数据，组成list
        responseData = (MessageInstructionRetDataBean) extras.getSerializable("ResponseData");
        messageList = responseData.getMessageList();
        String totalcount = responseData.getTotalcount();
        // totalPages is the ceiling of totalcount / 20: "45" gives 2 remainder 5, so 3 pages,
        // while "40" gives exactly 2. A missing or empty count leaves it at 0.
        if (totalcount != null && !"".equals(totalcount))
        {
        	int recordSize = Integer.parseInt(totalcount);
        	int pageNo = recordSize/pageSize;
        	if (recordSize%pageSize == 0)
        	{
				totalPages = pageNo;
			}else {
				totalPages = pageNo + 1;
			}
        }
        listView = (ListView) findViewById(2131100464);
        footerView = LayoutInflater.from(this).inflate(R.layout.list_item_bgimg_footer, null);
        footerImage = (ImageView)footerView.findViewById(R.id.progressBar);
        footerText = (TextView)footerView.findViewById(R.id.text_view);
        // The footer is added before setAdapter, which older ListView versions require;
        // isSelectable false keeps it from being clicked.
        listView.addFooterView(footerView, null, false);
        adapter = new MyAdapter(this, this, messageList);
        // Page 1 came with the intent, so currentPage becomes 2 and the first scroll-triggered
        // request asks for page 2.
        currentPage++;//自增
        // After the first page, loadedCount equals the footer's index, which the scroll listener
        // compares against.
        loadedCount += messageList.size();
        listView.setAdapter(adapter);
        listView.setItemsCanFocus(false);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        //滑块点击事件
        listView.setOnItemClickListener(new MessageItemClickListener(this));
        
        //绑定滑块事件
        listView.setOnScrollListener(scrollListener);
        // The is_first_to_sms flag is cleared with commit so the tips overlay appears only once.
        // The overlay is inflated into the root view, and FooterTouchListener handles touches on
        // it.
        if (isFirstToSms)
        {
        	SharedPreferences spf = getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE);
            Editor editor = spf.edit();
            editor.putBoolean("is_first_to_sms", false);
            editor.commit();
            //显示界面
            View view = View.inflate(this, R.layout.user_tips2, getRootView());
            View layout = view.findViewById(R.id.my_tips);
            layout.setOnTouchListener(new FooterTouchListener(this, layout));
		}
        showShareBtnOrMore(R.drawable.main_more_btn, 1, null);
        // The share code is looked up under the key "message".
        shareCode = MessageTable.getShareCodes().get("message");
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        MC10086Application.getInstance().removeActivity(this);
        System.gc();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // A page delivered by a new intent is appended to the same shared list, and the counters
        // advance just as in onMoreDataLoaded.
        if (intent != null)
        {
        	MessageInstructionRetDataBean retDataBean = (MessageInstructionRetDataBean) intent.getSerializableExtra("ResponseData");
            for (int i = 0; i < retDataBean.getMessageList().size(); i++)
            {
            	MessageInstructionBean messageBean = retDataBean.getMessageList().get(i);
            	messageList.add(messageBean);
			}
            currentPage++;//自增
            loadedCount += retDataBean.getMessageList().size();
            adapter.notifyDataSetChanged();
        }
    }
    
    final void resetFooter()
    {
        // Reattaches the scroll listener that showLoadingFooter removed and hides the footer. Once
        // allLoaded is set, the footer is removed from the list.
        listView.setOnScrollListener(scrollListener);
        footerView.setVisibility(View.GONE);
        footerImage.setVisibility(View.GONE);
        if (allLoaded)
        {
            listView.removeFooterView(footerView);
        }
    }
    
    /**
     * Message 0 requests the next page of SMS instructions.
     */
    static void handleLoadMessage(MessageCodeActivity activity, Message msg)
    {
        // Only message 0 triggers a request; other values are ignored.
        switch (msg.what)
        {
            case 0:
            {
                // The static requestCancelled flag is cleared before each new request.
                BusinessManager.requestCancelled = false;
                MessageInstructionInfoBean infoBean = new MessageInstructionInfoBean();
                // The request carries code value 49, the user's phone number, currentPage as a
                // string and the location fields held by the base activity.
                infoBean.setCodeValue(49);
                infoBean.setPhoneNum(activity.user_phoneNum);
                infoBean.setCurpage(String.valueOf(activity.currentPage));
                infoBean.setLoccity(activity.loc_city);
                infoBean.setLocprovince(activity.provinceid);
                BusinessManager.getInstance()
                        .executeInterface(activity, MessageCodeActivity.class, infoBean, activity.callBack);
                break;
            }
            default:
                break;
        }
    }
    
    /**
     * Appends a newly loaded page to the list and updates the footer.
     */
    static void onMoreDataLoaded(MessageCodeActivity activity, MessageInstructionRetDataBean retDataBean)
    {
        // A null result is ignored and leaves the loading footer and the detached scroll listener
        // as they are.
        if (retDataBean != null)
        {
            // currentPage advances even when the page holds no messages, so an empty page still
            // counts toward totalPages.
            activity.currentPage++;
            List<MessageInstructionBean> newMessages = retDataBean.getMessageList();
            activity.loadedCount += newMessages != null ? newMessages.size() : 0;
            if (newMessages != null && newMessages.size() > 0)
            {
                // The footer is reset and the scroll listener restored before the new rows are
                // appended.
                activity.resetFooter();
                DebugLog.trace();
                if (newMessages != null && newMessages.size() > 0)
                {
                    for (int i = 0; i < newMessages.size(); i++)
                    {
                        activity.messageList.add(newMessages.get(i));
                    }
                    if (activity.adapter != null)
                    {
                        // messageList is the list the adapter already holds, so setMessages
                        // reassigns the same list before the redraw.
                        activity.adapter.setMessages(activity.messageList);
                        activity.adapter.notifyDataSetChanged();
                    }
                }
            }
            // With totalPages 3, the third page moves currentPage to 4, and 4 >= 3 + 1 marks
            // everything loaded and removes the footer. Otherwise a different status text is set,
            // and the footer stays attached for later loads.
            if (activity.currentPage >= activity.totalPages + 1)
            {
                activity.allLoaded = true;
                activity.footerImage.setVisibility(View.GONE);
                activity.footerText.setText("\u5df2\u52a0\u8f7d\u5b8c\u5168\u90e8\u6570\u636e");
                activity.resetFooter();
            }
            else
            {
                activity.footerImage.setVisibility(View.GONE);
                activity.footerText.setText("\u52a0\u8f7d\u6570\u636e\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u5237\u65b0...");
            }
        }
    }
    
    /**
     * Bottom has been reached: shows the loading footer and stops listening to scrolls.
     */
    static void showLoadingFooter(MessageCodeActivity activity)
    {
        // Detaching the scroll listener keeps further scroll stops from queueing duplicate
        // requests while one is pending.
        activity.listView.setOnScrollListener(null);
        activity.footerView.setVisibility(View.VISIBLE);
        activity.footerText.setText(2131230731);
        activity.footerImage.setVisibility(View.VISIBLE);
    }

    static class LoadMoreScrollListener implements AbsListView.OnScrollListener
    {
        final MessageCodeActivity activity;

        LoadMoreScrollListener(MessageCodeActivity codeActivity)
        {
            activity = codeActivity;
        }

        @Override
        public void onScroll(AbsListView abslistview, int firstVisibleItem, int visibleItemCount, int totalItemCount)
        {
            // For example, firstVisibleItem 10 with 11 visible rows gives 20. With 20 messages
            // loaded, that is exactly the footer row.
            activity.lastVisiblePosition = firstVisibleItem + visibleItemCount - 1;
        }

        @Override
        public void onScrollStateChanged(AbsListView abslistview, int scrollState)
        {
            // Loading starts only when the footer is the last visible row, scrolling has stopped, and
            // pages remain. The request follows after 500 ms.
            if (activity.lastVisiblePosition == activity.loadedCount && scrollState == SCROLL_STATE_IDLE && !activity.allLoaded)
            {
                // The actual request waits for the handler message, so the loading footer is shown
                // first.
                MessageCodeActivity.showLoadingFooter(activity);
                activity.handler.sendEmptyMessageDelayed(0, 500L);
            }
        }
    }

    static class MessageItemClickListener implements AdapterView.OnItemClickListener
    {
        final MessageCodeActivity activity;

        MessageItemClickListener(MessageCodeActivity codeActivity)
        {
            activity = codeActivity;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterview, View view, int position, long id)
        {
            // Only the position is stored and the list redrawn, so a tap moves the single visible
            // resend button to the tapped row.
            activity.selectedPosition = position;
            activity.adapter.notifyDataSetChanged();
        }
    }

    public static class MyAdapter extends BaseAdapter
    {
        MessageViewHolder holder;
        private final LayoutInflater inflater;
        List<MessageInstructionBean> messages;
        final MessageCodeActivity activity;

        /**
         * Opens the SMS composer with the selected instruction addressed to 10086.
         */
        static void resendSms(MyAdapter adapter, int position)
        {
            // The composer intent uses the SMS MIME type, with the instruction as sms_body and
            // 10086 as the address.
            String smscmd = adapter.messages.get(position).getSmscmd();
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.putExtra("sms_body", smscmd);
            intent.setType("vnd.android-dir/mms-sms");
            intent.putExtra("address", "10086");
            adapter.activity.startActivity(intent);
        }

        public final void setMessages(List<MessageInstructionBean> list)
        {
            messages = list;
        }

        @Override
        public int getCount()
        {
            // messages must not be null here, since its size is read directly.
            return messages.size();
        }

        @Override
        public Object getItem(int position)
        {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return 0L;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent)
        {
            DebugLog.trace();
            // A holder is created only for a freshly inflated row and stored in its tag; recycled
            // rows reuse it.
            if (view == null)
            {
                holder = new MessageViewHolder(this);
                view = inflater.inflate(R.layout.detail_list_item_of_message, null);
                holder.productIdView = (TextView)view.findViewById(2131100466);
                holder.smsCmdView = (TextView)view.findViewById(2131100467);
                holder.resendButton = (Button)view.findViewById(2131100468);
                view.setTag(holder);
            } else
            {
                holder = (MessageViewHolder)view.getTag();
            }
            // INVISIBLE rather than GONE keeps every row the same height whether or not it is
            // selected.
            if (position == activity.selectedPosition)
            {
                holder.resendButton.setVisibility(View.VISIBLE);
            } else
            {
                holder.resendButton.setVisibility(View.INVISIBLE);
            }
            if (position % 2 == 0)
            {
                view.setBackgroundResource(R.drawable.jfmall_collection_cancel);
            } else
            {
                view.setBackgroundResource(R.drawable.jfmall_collected);
            }
            holder.productIdView.setText(messages.get(position).getProductid());
            holder.smsCmdView.setText(messages.get(position).getSmscmd());
            // A new listener per bind captures the current position, so a recycled row resends its
            // own instruction rather than the previous one.
            holder.resendButton.setOnClickListener(new ResendClickListener(this, position));
            return view;
        }

        /**
         * The list is stored by reference, so items appended to the activity's messageList show up
         * after notifyDataSetChanged.
         */
        public MyAdapter(MessageCodeActivity codeActivity, Context context, List list)
        {
            super();
            activity = codeActivity;
            holder = null;
            DebugLog.trace();
            inflater = LayoutInflater.from(context);
            messages = list;
        }
    }
}
