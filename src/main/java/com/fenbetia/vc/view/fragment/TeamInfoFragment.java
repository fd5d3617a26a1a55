/*
 * Shows one team type's entries in a pull-to-refresh list that loads through the MyTeamPtr
 * presenter one page at a time. A pull-to-refresh reloads page 1 and replaces the list, while
 * load-more asks for the next page and appends it. The refresh listener sets the Refresh flag
 * before each request, and the presenter callbacks teamSuccess and failure read that flag to know
 * which animation to finish, so the flag must be set before every request. Tapping an entry opens
 * a dialog that lists its level logs through the inner BaseAdapter.
 */
package com.fenbetia.vc.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorretra.fengutils.utils.RecyclerViewUtil;
import com.dorretra.fengutils.utils.RefreshLayoutUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseHttpFragment;
import com.fenbetia.vc.model.AssetVo;
import com.fenbetia.vc.presenter.MyTeamContacts;
import com.fenbetia.vc.presenter.MyTeamPtr;
import com.fenbetia.vc.view.adapter.AdapterBtnOnClickIfe;
import com.fenbetia.vc.view.adapter.TeamInfoAdapter;
import com.fenbetia.vc.view.dialog.PublicDialog;
import com.fenbetia.vc.view.dialog.ife.DalogClickListener;

import java.util.ArrayList;
import java.util.List;

public class TeamInfoFragment extends BaseHttpFragment<MyTeamContacts.MyTeamPtr> implements MyTeamContacts.MyTeamUI{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Kept between onCreateView calls so that inflating, binding and the first refresh happen only
     * once for each fragment instance.
     */
    private View view;
    /**
     * True while a pull-to-refresh request is pending and false for load-more; the one flag
     * decides whether a result replaces or appends.
     */
    private boolean Refresh=false;

    /**
     * Number of the last page that loaded; it stays at 1 until a load-more succeeds.
     */
    private int page=1;

    /**
     * Sent to the presenter as a string; the no-argument constructor leaves it at -1, so "-1" is
     * sent.
     */
    private int teamType=-1;

    /**
     * Holds the same entries the adapter shows; the item click looks up the tapped position here,
     * so it must be changed in step with the adapter.
     */
    private List<AssetVo.TeamVo> teamVos=new ArrayList<>();

    private TeamInfoAdapter adapter;
    public TeamInfoFragment() {
    }

    public TeamInfoFragment(int teamType){
        this.teamType=teamType;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view==null) {
            view = inflater.inflate(R.layout.fragment_task, container, false);
            ButterKnife.bind(this, view);
            initView();
        }
        return view;
    }

    private void initView(){
        adapter=new TeamInfoAdapter(teamVos, getActivity(), new AdapterBtnOnClickIfe() {
            @Override
            public void onClick(Object o) {
                // The adapter reports the tapped row as a boxed position, which is then used to
                // index teamVos.
                int posotion=(int)o;
                // Inflated without a parent because the dialog takes it through addContentView
                // below.
                View v = LayoutInflater.from(getContext()).inflate(R.layout.view_team, null);
                ListView listView=v.findViewById(R.id.list);
                listView.setAdapter(new TeamInfoListViewAdapter(teamVos.get(posotion).getLevel_logs()));
                // Both callbacks are empty, so closing the dialog leaves the list unchanged.
                PublicDialog dialog=new PublicDialog(getContext(), new DalogClickListener() {
                    @Override
                    public void onConfirm(Object o) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
                dialog.setPopTitle(getText(R.string.touzichaxun).toString());
                dialog.setContentTitle("");
                dialog.addContentView(v);
                dialog.setCancelVisibility(false);
            }
        });
        // The listener is attached before startRefresh so that the automatic first refresh reaches
        // onRefresh and loads page 1.
        RecyclerViewUtil.getInstance().setRecyclerViewVertical(getActivity(),recyclerView,adapter);
        RefreshLayoutUtils.setRefreshLayoutUtils(refreshLayout,getActivity());
        refreshLayout.setOnRefreshListener(listenerAdapter);
        refreshLayout.startRefresh();
    }

    RefreshListenerAdapter listenerAdapter=new RefreshListenerAdapter() {

        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            Refresh=true;
            // Resets paging so that the next load-more after a refresh asks for page 2.
            page=1;
            getPresenter().team(String.valueOf(teamType),String.valueOf(page));
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            Refresh=false;
            // The page is advanced when the next page arrives, so after page 1 each load-more asks
            // for page 2 until one succeeds.
            getPresenter().team(String.valueOf(teamType),String.valueOf(page+1));
        }
    };
    @Override
    public MyTeamContacts.MyTeamPtr onBindPresenter() {
        return new MyTeamPtr(this);
    }

    /**
     * On refresh the old entries are cleared and replaced. On load-more the page count advances
     * even when the page is empty: after page 1, a load-more asks for 2, success sets page to 2,
     * and the next asks for 3.
     */
    @Override
    public void teamSuccess(AssetVo.MyTeamInfoVo team) {
        if (Refresh){
            teamVos.clear();
            refreshLayout.finishRefreshing();
            adapter.setAdd(team.getItems());
            teamVos.addAll(team.getItems());
        }else {
            page++;
            if (team.getItems().size()>0){
                adapter.addAll(team.getItems());
                teamVos.addAll(team.getItems());
            }
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * Stops whichever animation the pending request started, then passes the message on to
     * BaseHttpFragment.
     */
    @Override
    public void failure(String failure) {
        if (Refresh){
            refreshLayout.finishRefreshing();
        }else {
            refreshLayout.finishLoadmore();
        }
        super.failure(failure);
    }

    /**
     * Feeds the dialog's ListView with one row per level-log entry of the tapped team entry; the
     * list given to the constructor is used directly.
     */
    class TeamInfoListViewAdapter extends BaseAdapter{
        private List<AssetVo.LevelLogVo> level_logs;
        public TeamInfoListViewAdapter(List<AssetVo.LevelLogVo> level_logs){
            this.level_logs=level_logs;
        }

        @Override
        public int getCount() {
            return level_logs.size();
        }

        @Override
        public Object getItem(int position) {
            return level_logs.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no ids of their own, so the position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Row views are reused; the holder is stored in the tag so each row view runs
            // findViewById only once.
            if (convertView==null){
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_teminfo, null);
                viewHolder=new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }else {
                viewHolder=(ViewHolder)convertView.getTag();
            }

            viewHolder.name.setText(level_logs.get(position).getLevel_name());
            // Prefixes "$" to whatever text getPrice gives.
            viewHolder.amount.setText("$"+level_logs.get(position).getPrice());
            viewHolder.created_at.setText(level_logs.get(position).getCreated_at());
            return convertView;
        }
        class ViewHolder {
            TextView name, amount,created_at;

            public ViewHolder(View view) {
                name = view.findViewById(R.id.name);
                amount = view.findViewById(R.id.amount);
                created_at = view.findViewById(R.id.created_at);
            }
        }
    }
}
