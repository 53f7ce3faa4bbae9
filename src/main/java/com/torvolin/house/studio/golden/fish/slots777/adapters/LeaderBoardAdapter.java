/*
 * Shows a list of players as a leaderboard in an Android list view. The constructor sorts the
 * given list in place by descending score. It then gives each player a rank, with equal scores
 * sharing a rank, and URL-decodes each name. It also writes the current session player's rank into
 * the dialog's rank text. getView binds each row's name, formatted score and rank through a reused
 * ViewHolder, with alternating row colours.
 */
package com.torvolin.house.studio.golden.fish.slots777.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvolin.house.studio.golden.fish.slots777.R;
import com.torvolin.house.studio.golden.fish.slots777.sync.Player;
import com.torvolin.house.studio.golden.fish.slots777.utils.Dialog;
import com.torvolin.house.studio.golden.fish.slots777.utils.Session;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class LeaderBoardAdapter extends BaseAdapter
{
	/**
	 * Formats scores with US grouping whatever the device locale, so 1234567 shows as 1,234,567.
	 */
	private NumberFormat mFormat;
	private LayoutInflater mInflater;
	private Resources mRes;
	/**
	 * This is the caller's own list, so sorting, ranks and decoded names change it in place.
	 */
	private List<Player> mPlayers;

	public LeaderBoardAdapter(Activity activity, List<Player> players)
	{
		mPlayers = players;
		mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mRes = activity.getResources();
		mFormat = DecimalFormat.getInstance(Locale.US);

		Collections.sort(mPlayers, new Comparator<Player>()
		{
			@Override
			public int compare(Player lhs, Player rhs)
			{
				// Descending order: when rhs has the higher score the result is positive, so rhs
				// sorts first.
				return (int) (rhs.score - lhs.score);
			}
		});
		
		int preScore = 0;
		int playerRank = 0;
		for (int i = 0; i < mPlayers.size(); i++)
		{
			Player player = mPlayers.get(i);
			Player playerPrevious = null;

			try
			{
				// For i = 0, index -1 throws and is caught, so the first player has no previous
				// player.
				playerPrevious = mPlayers.get(i - 1);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			int currentScore = (int) player.score;

			try
			{
				// With no previous player this throws and preScore is left unchanged, but the null
				// check below still gives the first player rank 1.
				preScore = (int) playerPrevious.score;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			// Equal scores share the earlier rank and the next distinct score takes its position,
			// so scores 50, 50, 30 get ranks 1, 1, 3.
			if (playerPrevious != null && preScore == currentScore)
			{
				try
				{
					mPlayers.get(i).rank = playerPrevious.rank;
				}
				catch (Exception e)
				{
				}
			}
			else
			{
				mPlayers.get(i).rank = i + 1;
			}
			
			try
			{
				// Names arrive URL-encoded, so %20 or + in a name becomes a space here.
				mPlayers.get(i).name = URLDecoder.decode(mPlayers.get(i).name, "utf-8");
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}

			// If several names match, the rank of the last match is kept.
			if (mPlayers.get(i).name.equalsIgnoreCase(Session.getName()))
			{
				playerRank = mPlayers.get(i).rank;
			}
		}

		// A rank of 0 means no player matched, so the dialog's rank text is left as it was;
		// a dismissed dialog has no rank text.
		if (playerRank != 0 && Dialog.mTxtRank != null)
		{
			Dialog.mTxtRank.setText("" + playerRank);
		}
	}

	@Override
	public int getCount()
	{
		return mPlayers.size();
	}

	@Override
	public Object getItem(int position)
	{
		return mPlayers.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;

		if (convertView == null)
		{
			// A row is inflated only when no recycled view is offered; the tagged holder saves
			// repeated findViewById calls on reuse.
			convertView = mInflater.inflate(R.layout.list_player, null);

			holder = new ViewHolder();
			holder.txtName = (TextView) convertView.findViewById(R.id.txt_name);
			holder.txtScore = (TextView) convertView.findViewById(R.id.txt_score);
			holder.txtRank = (TextView) convertView.findViewById(R.id.txt_rank);

			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		Player player = mPlayers.get(position);
		holder.txtName.setText(player.name);
		holder.txtScore.setText(mFormat.format(player.score));
		holder.txtRank.setText("" + player.rank);

		// Even positions get blue text on the light background and odd positions white text on the
		// dark one, which stripes the list.
		if (position % 2 == 0)
		{
			holder.txtName.setTextColor(mRes.getColor(R.color.blue));
			holder.txtScore.setTextColor(mRes.getColor(R.color.blue));
			holder.txtRank.setTextColor(mRes.getColor(R.color.blue));
			convertView.setBackgroundResource(R.drawable.list_lightblue);
		}
		else
		{
			holder.txtName.setTextColor(mRes.getColor(R.color.white));
			holder.txtScore.setTextColor(mRes.getColor(R.color.white));
			holder.txtRank.setTextColor(mRes.getColor(R.color.white));
			convertView.setBackgroundResource(R.drawable.list_darkblue);
		}

		return convertView;
	}

	static class ViewHolder
	{
		TextView txtName;
		TextView txtScore;
		TextView txtRank;
	}
}
