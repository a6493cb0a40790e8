/*
 * Shows five separate FAQ sections, each an expandable list whose rows are questions that open
 * onto a single answer row. onCreate reads five pairs of string arrays from resources, and
 * addGroups pairs each array's entries into FaqItem lists. setupList then binds each list view to
 * its own MyAdapter and attaches an expand listener. The listeners all share the five item lists
 * and five views held in fields, so expanding a question collapses every other question in its own
 * list and every question in the other four, leaving at most one answer open on the page. The
 * views and lists must exist before setupList runs.
 */
package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.sdk.tools.MyLog;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.lanviza.lib.view.MyExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class FAQSActivity extends CommonActivity {
	/**
	 * Section keys passed to addGroups and setupList; addGroups compares against the literals 1 to
	 * 5 rather than these names, so the values must stay 1 through 5.
	 */
	private final int TYPE_FIRST = 1;
	private final int TYPE_SECOND = 2;
	private final int TYPE_THIRD = 3;
	private final int TYPE_FOURTH = 4;
	private final int TYPE_FIFTH = 5;
	/**
	 * Item list for one section, created in onCreate and filled by addGroups. The section's
	 * adapter wraps this same list object, and every expand listener sizes its collapse loops from
	 * it, so its size always equals the adapter's group count.
	 */
	List<FaqItem> firstGroups;
	/**
	 * List view for one section, looked up in onCreate and read by all five expand listeners when
	 * they collapse groups.
	 */
	MyExpandableListView faqListFirst;
	List<FaqItem> secondGroups;
	MyExpandableListView faqListSecond;
	List<FaqItem> thirdGroups;
	MyExpandableListView faqListThird;
	List<FaqItem> fourthGroups;
	MyExpandableListView faqListFourth;
	List<FaqItem> fifthGroups;
	MyExpandableListView faqListFifth;
	/**
	 * Each adapter is created in setupList around its section's item list.
	 */
	private MyAdapter firstAdapter;
	private MyAdapter secondAdapter;
	private MyAdapter thirdAdapter;
	private MyAdapter fourthAdapter;
	private MyAdapter fifthAdapter;

	/**
	 * 
	 * 
	 * @解决内容的伸缩
	 * 
	 */
	private void setupList(final int groupType) {
		// 设置单个分组展开
		if (groupType == TYPE_FIRST) {
			// setupList configures only the section matching groupType; a value outside 1 to 5
			// matches no branch and leaves every list unbound. The adapter reads the list it is
			// given, so addGroups must have filled it before the list is drawn.
			firstAdapter = new MyAdapter(FAQSActivity.this, firstGroups);
			faqListFirst.setAdapter(firstAdapter);
			// Removes the default group arrow; getGroupView swaps the row's own indicator image
			// instead.
			faqListFirst.setGroupIndicator(null);
			// Choice mode affects item checking, not expansion; the one-open-answer rule comes
			// entirely from the expand listener below.
			faqListFirst.setChoiceMode(ExpandableListView.CHOICE_MODE_MULTIPLE);
			faqListFirst.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

				@Override
				public void onGroupExpand(int groupPosition) {
					// Collapses every other group in this list and skips groupPosition so the
					// answer just opened stays open. Example: four questions, user opens index 2,
					// so groups 0, 1 and 3 are collapsed.
					int count = firstGroups.size();
					for (int i = 0; i < count; i++) {
						if (i == groupPosition) {
							continue;
						}
						// collapseGroup on a group that is already closed just returns false, so
						// the loop needs no check of the current state.
						faqListFirst.collapseGroup(i);
					}
					// groupType is the final parameter captured by this listener and equals
					// TYPE_FIRST here, so this branch runs and closes every group in the second,
					// fifth, third and fourth lists.
					if (groupType == TYPE_FIRST) {
						for (int i = 0; i < secondGroups.size(); i++) {
							faqListSecond.collapseGroup(i);
						}
						for (int i = 0; i < fifthGroups.size(); i++) {
							faqListFifth.collapseGroup(i);
						}
						for (int i = 0; i < thirdGroups.size(); i++) {
							faqListThird.collapseGroup(i);
						}
						for (int i = 0; i < fourthGroups.size(); i++) {
							faqListFourth.collapseGroup(i);
						}
					} else if (groupType == TYPE_SECOND) {
						for (int i = 0; i < firstGroups.size(); i++) {
							faqListFirst.collapseGroup(i);
						}
						for (int i = 0; i < fifthGroups.size(); i++) {
							faqListFifth.collapseGroup(i);
						}
						for (int i = 0; i < thirdGroups.size(); i++) {
							faqListThird.collapseGroup(i);
						}
						for (int i = 0; i < fourthGroups.size(); i++) {
							faqListFourth.collapseGroup(i);
						}
					} else if (groupType == TYPE_FIFTH) {
						for (int i = 0; i < firstGroups.size(); i++) {
							faqListFirst.collapseGroup(i);
						}
						for (int i = 0; i < secondGroups.size(); i++) {
							faqListSecond.collapseGroup(i);
						}
						for (int i = 0; i < thirdGroups.size(); i++) {
							faqListThird.collapseGroup(i);
						}
						for (int i = 0; i < fourthGroups.size(); i++) {
							faqListFourth.collapseGroup(i);
						}
					} else if (groupType == TYPE_THIRD) {
						for (int i = 0; i < firstGroups.size(); i++) {
							faqListFirst.collapseGroup(i);
						}
						for (int i = 0; i < secondGroups.size(); i++) {
							faqListSecond.collapseGroup(i);
						}
						for (int i = 0; i < fifthGroups.size(); i++) {
							faqListFifth.collapseGroup(i);
						}
						for (int i = 0; i < fourthGroups.size(); i++) {
							faqListFourth.collapseGroup(i);
						}
					} else if (groupType == TYPE_FOURTH) {
						for (int i = 0; i < firstGroups.size(); i++) {
							faqListFirst.collapseGroup(i);
						}
						for (int i = 0; i < secondGroups.size(); i++) {
							faqListSecond.collapseGroup(i);
						}
						for (int i = 0; i < fifthGroups.size(); i++) {
							faqListFifth.collapseGroup(i);
						}
						for (int i = 0; i < thirdGroups.size(); i++) {
							faqListThird.collapseGroup(i);
						}
					}
				}
			});
		} else if (groupType == TYPE_SECOND) {
			// Same setup as the first section, bound to the second list and its items.
			secondAdapter = new MyAdapter(FAQSActivity.this,
					secondGroups);
			faqListSecond.setAdapter(secondAdapter);
			faqListSecond.setGroupIndicator(null);
			faqListSecond.setChoiceMode(ExpandableListView.CHOICE_MODE_MULTIPLE);
			faqListSecond.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
				@Override
				public void onGroupExpand(int groupPosition) {
					// Keeps only the tapped group open within the second list.
					int count = secondGroups.size();
					for (int i = 0; i < count; i++) {
						if (i == groupPosition) {
							continue;
						}
						faqListSecond.collapseGroup(i);
					}

					// groupType is captured as TYPE_SECOND here, so the TYPE_SECOND branch runs
					// and closes the first, fifth, third and fourth lists.
					if (groupType == TYPE_FIRST) {
						for (int i = 0; i < secondGroups.size(); i++) {
							faqListSecond.collapseGroup(i);
						}
						for (int i = 0; i < fifthGroups.size(); i++) {
							faqListFifth.collapseGroup(i);
						}
						for (int i = 0; i < thirdGroups.size(); i++) {
							faqListThird.collapseGroup(i);
						}
						for (int i = 0; i < fourthGroups.size(); i++) {
							faqListFourth.collapseGroup(i);
						}
					} else if (groupType == TYPE_SECOND) {
						for (int i = 0; i < firstGroups.size(); i++) {
							faqListFirst.collapseGroup(i);
						}
						for (int i = 0; i < fifthGroups.size(); i++) {
							faqListFifth.collapseGroup(i);
						}
						for (int i = 0; i < thirdGroups.size(); i++) {
							faqListThird.collapseGroup(i);
						}
						for (int i = 0; i < fourthGroups.size(); i++) {
							faqListFourth.collapseGroup(i);
						}
					} else if (groupType == TYPE_FIFTH) {
						for (int i = 0; i < firstGroups.size(); i++) {
							faqListFirst.collapseGroup(i);
						}
						for (int i = 0; i < secondGroups.size(); i++) {
							faqListSecond.collapseGroup(i);
						}
						for (int i = 0; i < thirdGroups.size(); i++) {
							faqListThird.collapseGroup(i);
						}
						for (int i = 0; i < fourthGroups.size(); i++) {
							faqListFourth.collapseGroup(i);
						}
					} else if (groupType == TYPE_THIRD) {
						for (int i = 0; i < firstGroups.size(); i++) {
							faqListFirst.collapseGroup(i);
						}
						for (int i = 0; i < secondGroups.size(); i++) {
							faqListSecond.collapseGroup(i);
						}
						for (int i = 0; i < fifthGroups.size(); i++) {
							faqListFifth.collapseGroup(i);
						}
						for (int i = 0; i < fourthGroups.size(); i++) {
							faqListFourth.collapseGroup(i);
						}
					} else if (groupType == TYPE_FOURTH) {
						for (int i = 0; i < firstGroups.size(); i++) {
							faqListFirst.collapseGroup(i);
						}
						for (int i = 0; i < secondGroups.size(); i++) {
							faqListSecond.collapseGroup(i);
						}
						for (int i = 0; i < fifthGroups.size(); i++) {
							faqListFifth.collapseGroup(i);
						}
						for (int i = 0; i < thirdGroups.size(); i++) {
							faqListThird.collapseGroup(i);
						}
					}
				}
			});
		} else if (groupType == TYPE_FIFTH) {
			// The fifth section is bound before the third and fourth ones, but each branch touches
			// only its own list and adapter, so the order has no effect.
			fifthAdapter = new MyAdapter(FAQSActivity.this,
					fifthGroups);
			faqListFifth.setAdapter(fifthAdapter);
			faqListFifth.setGroupIndicator(null);
			faqListFifth.setChoiceMode(ExpandableListView.CHOICE_MODE_MULTIPLE);
			faqListFifth.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
				@Override
				public void onGroupExpand(int groupPosition) {
					// Keeps only the tapped group open within the fifth list.
					int count = fifthGroups.size();
					for (int i = 0; i < count; i++) {
						if (i == groupPosition) {
							continue;
						}
						faqListFifth.collapseGroup(i);
					}

					// groupType is captured as TYPE_FIFTH here, so the TYPE_FIFTH branch runs and
					// closes the first, second, third and fourth lists.
					if (groupType == TYPE_FIRST) {
						for (int i = 0; i < secondGroups.size(); i++) {
							faqListSecond.collapseGroup(i);
						}
						for (int i = 0; i < fifthGroups.size(); i++) {
							faqListFifth.collapseGroup(i);
						}
						for (int i = 0; i < thirdGroups.size(); i++) {
							faqListThird.collapseGroup(i);
						}
						for (int i = 0; i < fourthGroups.size(); i++) {
							faqListFourth.collapseGroup(i);
						}
					} else if (groupType == TYPE_SECOND) {
						for (int i = 0; i < firstGroups.size(); i++) {
							faqListFirst.collapseGroup(i);
						}
						for (int i = 0; i < fifthGroups.size(); i++) {
							faqListFifth.collapseGroup(i);
						}
						for (int i = 0; i < thirdGroups.size(); i++) {
							faqListThird.collapseGroup(i);
						}
						for (int i = 0; i < fourthGroups.size(); i++) {
							faqListFourth.collapseGroup(i);
						}
					} else if (groupType == TYPE_FIFTH) {
						for (int i = 0; i < firstGroups.size(); i++) {
							faqListFirst.collapseGroup(i);
						}
						for (int i = 0; i < secondGroups.size(); i++) {
							faqListSecond.collapseGroup(i);
						}
						for (int i = 0; i < thirdGroups.size(); i++) {
							faqListThird.collapseGroup(i);
						}
						for (int i = 0; i < fourthGroups.size(); i++) {
							faqListFourth.collapseGroup(i);
						}
					} else if (groupType == TYPE_THIRD) {
						for (int i = 0; i < firstGroups.size(); i++) {
							faqListFirst.collapseGroup(i);
						}
						for (int i = 0; i < secondGroups.size(); i++) {
							faqListSecond.collapseGroup(i);
						}
						for (int i = 0; i < fifthGroups.size(); i++) {
							faqListFifth.collapseGroup(i);
						}
						for (int i = 0; i < fourthGroups.size(); i++) {
							faqListFourth.collapseGroup(i);
						}
					} else if (groupType == TYPE_FOURTH) {
						for (int i = 0; i < firstGroups.size(); i++) {
							faqListFirst.collapseGroup(i);
						}
						for (int i = 0; i < secondGroups.size(); i++) {
							faqListSecond.collapseGroup(i);
						}
						for (int i = 0; i < fifthGroups.size(); i++) {
							faqListFifth.collapseGroup(i);
						}
						for (int i = 0; i < thirdGroups.size(); i++) {
							faqListThird.collapseGroup(i);
						}
					}
				}
			});
		} else if (groupType == TYPE_THIRD) {
			// Same setup for the third section.
			thirdAdapter = new MyAdapter(FAQSActivity.this,
					thirdGroups);
			faqListThird.setAdapter(thirdAdapter);
			faqListThird.setGroupIndicator(null);
			faqListThird.setChoiceMode(ExpandableListView.CHOICE_MODE_MULTIPLE);
			faqListThird.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
				@Override
				public void onGroupExpand(int groupPosition) {
					// Keeps only the tapped group open within the third list.
					int count = thirdGroups.size();
					for (int i = 0; i < count; i++) {
						if (i == groupPosition) {
							continue;
						}
						faqListThird.collapseGroup(i);
					}

					// groupType is captured as TYPE_THIRD here, so the TYPE_THIRD branch runs and
					// closes the first, second, fifth and fourth lists.
					if (groupType == TYPE_FIRST) {

						for (int i = 0; i < secondGroups.size(); i++) {
							faqListSecond.collapseGroup(i);
						}
						for (int i = 0; i < fifthGroups.size(); i++) {
							faqListFifth.collapseGroup(i);
						}
						for (int i = 0; i < thirdGroups.size(); i++) {
							faqListThird.collapseGroup(i);
						}
						for (int i = 0; i < fourthGroups.size(); i++) {
							faqListFourth.collapseGroup(i);
						}
					} else if (groupType == TYPE_SECOND) {
						for (int i = 0; i < firstGroups.size(); i++) {
							faqListFirst.collapseGroup(i);
						}
						for (int i = 0; i < fifthGroups.size(); i++) {
							faqListFifth.collapseGroup(i);
						}
						for (int i = 0; i < thirdGroups.size(); i++) {
							faqListThird.collapseGroup(i);
						}
						for (int i = 0; i < fourthGroups.size(); i++) {
							faqListFourth.collapseGroup(i);
						}
					} else if (groupType == TYPE_FIFTH) {
						for (int i = 0; i < firstGroups.size(); i++) {
							faqListFirst.collapseGroup(i);
						}
						for (int i = 0; i < secondGroups.size(); i++) {
							faqListSecond.collapseGroup(i);
						}
						for (int i = 0; i < thirdGroups.size(); i++) {
							faqListThird.collapseGroup(i);
						}
						for (int i = 0; i < fourthGroups.size(); i++) {
							faqListFourth.collapseGroup(i);
						}
					} else if (groupType == TYPE_THIRD) {
						for (int i = 0; i < firstGroups.size(); i++) {
							faqListFirst.collapseGroup(i);
						}
						for (int i = 0; i < secondGroups.size(); i++) {
							faqListSecond.collapseGroup(i);
						}
						for (int i = 0; i < fifthGroups.size(); i++) {
							faqListFifth.collapseGroup(i);
						}
						for (int i = 0; i < fourthGroups.size(); i++) {
							faqListFourth.collapseGroup(i);
						}
					} else if (groupType == TYPE_FOURTH) {
						for (int i = 0; i < firstGroups.size(); i++) {
							faqListFirst.collapseGroup(i);
						}
						for (int i = 0; i < secondGroups.size(); i++) {
							faqListSecond.collapseGroup(i);
						}
						for (int i = 0; i < fifthGroups.size(); i++) {
							faqListFifth.collapseGroup(i);
						}
						for (int i = 0; i < thirdGroups.size(); i++) {
							faqListThird.collapseGroup(i);
						}
					}
				}
			});
		} else if (groupType == TYPE_FOURTH) {
			// Same setup for the fourth section.
			fourthAdapter = new MyAdapter(FAQSActivity.this,
					fourthGroups);
			faqListFourth.setAdapter(fourthAdapter);
			faqListFourth.setGroupIndicator(null);
			faqListFourth.setChoiceMode(ExpandableListView.CHOICE_MODE_MULTIPLE);
			faqListFourth.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

				@Override
				public void onGroupExpand(int groupPosition) {
					// Keeps only the tapped group open within the fourth list.
					int count = fourthGroups.size();
					for (int i = 0; i < count; i++) {
						if (i == groupPosition) {
							continue;
						}
						faqListFourth.collapseGroup(i);
					}

					// groupType is captured as TYPE_FOURTH here, so the TYPE_FOURTH branch runs
					// and closes the first, second, fifth and third lists.
					if (groupType == TYPE_FIRST) {
						for (int i = 0; i < secondGroups.size(); i++) {
							faqListSecond.collapseGroup(i);
						}
						for (int i = 0; i < fifthGroups.size(); i++) {
							faqListFifth.collapseGroup(i);
						}
						for (int i = 0; i < thirdGroups.size(); i++) {
							faqListThird.collapseGroup(i);
						}
						for (int i = 0; i < fourthGroups.size(); i++) {
							faqListFourth.collapseGroup(i);
						}
					} else if (groupType == TYPE_SECOND) {
						for (int i = 0; i < firstGroups.size(); i++) {
							faqListFirst.collapseGroup(i);
						}
						for (int i = 0; i < fifthGroups.size(); i++) {
							faqListFifth.collapseGroup(i);
						}
						for (int i = 0; i < thirdGroups.size(); i++) {
							faqListThird.collapseGroup(i);
						}
						for (int i = 0; i < fourthGroups.size(); i++) {
							faqListFourth.collapseGroup(i);
						}
					} else if (groupType == TYPE_FIFTH) {
						for (int i = 0; i < firstGroups.size(); i++) {
							faqListFirst.collapseGroup(i);
						}
						for (int i = 0; i < secondGroups.size(); i++) {
							faqListSecond.collapseGroup(i);
						}
						for (int i = 0; i < thirdGroups.size(); i++) {
							faqListThird.collapseGroup(i);
						}
						for (int i = 0; i < fourthGroups.size(); i++) {
							faqListFourth.collapseGroup(i);
						}
					} else if (groupType == TYPE_THIRD) {
						for (int i = 0; i < firstGroups.size(); i++) {
							faqListFirst.collapseGroup(i);
						}
						for (int i = 0; i < secondGroups.size(); i++) {
							faqListSecond.collapseGroup(i);
						}
						for (int i = 0; i < fifthGroups.size(); i++) {
							faqListFifth.collapseGroup(i);
						}
						for (int i = 0; i < fourthGroups.size(); i++) {
							faqListFourth.collapseGroup(i);
						}
					} else if (groupType == TYPE_FOURTH) {
						for (int i = 0; i < firstGroups.size(); i++) {
							faqListFirst.collapseGroup(i);
						}
						for (int i = 0; i < secondGroups.size(); i++) {
							faqListSecond.collapseGroup(i);
						}
						for (int i = 0; i < fifthGroups.size(); i++) {
							faqListFifth.collapseGroup(i);
						}
						for (int i = 0; i < thirdGroups.size(); i++) {
							faqListThird.collapseGroup(i);
						}
					}
				}
			});
		}
	}

	/**
	 * Presents a FaqItem list as groups that each have exactly one child: the group row shows the
	 * item's question and the child row shows its answer. As a non-static inner class, each
	 * instance keeps a reference to the activity.
	 */
	public class MyAdapter extends BaseExpandableListAdapter {
		private final List<FaqItem> items;

		/**
		 * Both inflaters come from the same context service call, one used for question rows and
		 * one for answer rows.
		 */
		private final LayoutInflater groupInflater;
		private final LayoutInflater childInflater;

		public MyAdapter(Context context, List<FaqItem> items) {
			super();
			this.groupInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.childInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.items = items;
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			// childPosition is ignored because every group has exactly one child, the answer.
			return items.get(groupPosition).answer;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			// With one child per group this is always 0; ids are not declared stable (hasStableIds
			// returns false).
			return childPosition;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			// Inflates a new answer row and caches its TextView in a holder tag only when there is
			// no recycled view; a recycled view already carries its holder. Passing a null parent
			// means the layout root's layout_ attributes from the XML are not applied.
			if (convertView == null) {
				convertView = childInflater.inflate(R.layout.faq_answer, null);
				FaqViewHolder holder = new FaqViewHolder();
				holder.contentView = (TextView) convertView
						.findViewById(R.id.answer);
				convertView.setTag(holder);
			}
			FaqViewHolder holder = (FaqViewHolder) convertView.getTag();
			// Text is set on every call so a recycled row shows the answer for the current
			// groupPosition, not the one it showed before.
			holder.contentView.setText(items.get(groupPosition).answer);
			return convertView;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// Fixed at one answer row per question, matching getChild and getChildView, which read
			// only the group's item.
			return 1;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return items.get(groupPosition).question;
		}

		@Override
		public int getGroupCount() {
			return items.size();
		}

		@Override
		public long getGroupId(int groupPosition) {

			// The group id is the position itself, so ids move if the list is reordered.
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Question rows are built and cached the same way as answer rows, with the holder
				// keeping the title and indicator views.
				convertView = groupInflater.inflate(R.layout.faq_question, null);
				FaqViewHolder holder = new FaqViewHolder();
				holder.titleView = (TextView) convertView
						.findViewById(R.id.question);
				holder.indicatorView = (ImageView) convertView
						.findViewById(R.id.indicator);
				convertView.setTag(holder);
			}
			FaqViewHolder holder = (FaqViewHolder) convertView.getTag();
			// The indicator image is chosen from isExpanded on every bind, so a recycled row never
			// keeps the previous row's arrow.
			if (isExpanded) {
				holder.indicatorView.setImageResource(R.drawable.sepreact_up);
			} else {
				holder.indicatorView.setImageResource(R.drawable.sepreact_down);
			}
			holder.titleView.setText(items.get(groupPosition).question);
			return convertView;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Answer rows cannot be selected, so tapping an answer does nothing.
			return false;
		}
	}

	/**
	 * Pairs the two arrays by index: groupStrings[i] becomes the question and childStrings[i] the
	 * answer. The item count follows groupStrings, so childStrings must be at least as long or
	 * indexing throws ArrayIndexOutOfBoundsException, and any extra answers are ignored. Example:
	 * 3 questions and 3 answers give 3 items appended to the chosen list. An empty groupStrings
	 * adds nothing. A groupType outside 1 to 5 creates the items but stores none of them.
	 */
	private void addGroups(int groupType, String[] groupStrings,
			String[] childStrings) {
		for (int i = 0; i < groupStrings.length; i++) {
			FaqItem item = new FaqItem();
			item.question = groupStrings[i];
			item.answer = childStrings[i];
			// Literal values here must match the TYPE_ constants used by callers.
			if (groupType == 1) {
				firstGroups.add(item);
			} else if (groupType == 2) {
				secondGroups.add(item);
			} else if (groupType == 5) {
				fifthGroups.add(item);
			} else if (groupType == 3) {
				thirdGroups.add(item);
			} else if (groupType == 4) {
				fourthGroups.add(item);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: views are found, arrays read and lists created and filled before any
		// setupList call, because setupList reads the views and the lists right away.
		super.onCreate(savedInstanceState);
		MyLog.writeSystemLog("FAQSActivity   onCreate");
		MC10086Application.getInstance().addActivity(this);
		setContentViewItem(R.layout.activity_faq);
		setPageName(getResources().getString(R.string.faqs_name));
		// Each cast requires the layout to use MyExpandableListView for these ids; a missing id
		// gives null, and setupList would then fail on its first call to the view.
		faqListFirst = (MyExpandableListView) findViewById(R.id.faq_list_first);
		faqListSecond = (MyExpandableListView) findViewById(R.id.faq_list_second);
		faqListFifth = (MyExpandableListView) findViewById(R.id.faq_list_fifth);
		faqListThird = (MyExpandableListView) findViewById(R.id.faq_list_third);
		faqListFourth = (MyExpandableListView) findViewById(R.id.faq_list_fourth);
		// Each section's questions and answers come from two parallel resource arrays that
		// addGroups matches by index.
		String[] groupStrings = getResources().getStringArray(
				R.array.first_group_strings);
		String[] childStrings = getResources().getStringArray(
				R.array.first_child_strings);

		String[] secondgroupStrings = getResources().getStringArray(
				R.array.second_group_strings);
		String[] secondchildStrings = getResources().getStringArray(
				R.array.second_child_strings);

		String[] fifthgroupStrings = getResources().getStringArray(
				R.array.fifth_group_strings);
		String[] fifthchildStrings = getResources().getStringArray(
				R.array.fifth_child_strings);

		String[] thirdgroupStrings = getResources().getStringArray(
				R.array.third_group_strings);
		String[] thirdchildStrings = getResources().getStringArray(
				R.array.third_child_strings);

		String[] fourthgroupStrings = getResources().getStringArray(
				R.array.fourth_group_strings);
		String[] fourthchildStrings = getResources().getStringArray(
				R.array.fourth_child_strings);

		// Lists are created fresh in each onCreate, so a recreated activity starts empty before
		// being refilled.
		firstGroups = new ArrayList<FaqItem>();
		secondGroups = new ArrayList<FaqItem>();
		fifthGroups = new ArrayList<FaqItem>();
		thirdGroups = new ArrayList<FaqItem>();
		fourthGroups = new ArrayList<FaqItem>();

		// Each call fills only its own section's list, so the order of these calls does not
		// matter.
		addGroups(TYPE_FIRST, groupStrings, childStrings);
		addGroups(TYPE_SECOND, secondgroupStrings, secondchildStrings);
		addGroups(TYPE_THIRD, thirdgroupStrings, thirdchildStrings);
		addGroups(TYPE_FOURTH, fourthgroupStrings, fourthchildStrings);
		addGroups(TYPE_FIFTH, fifthgroupStrings, fifthchildStrings);

		// Bound after all five lists are filled, since each expand listener iterates over the
		// other sections' lists.
		setupList(TYPE_FIRST);
		setupList(TYPE_SECOND);
		setupList(TYPE_FIFTH);
		setupList(TYPE_THIRD);
		setupList(TYPE_FOURTH);
		// Called last, after every section has its adapter and listener.
		showPage();
	}

	@Override
	protected void onResume() {
		// The log line is written before the superclass runs its resume handling.
		MyLog.writeSystemLog("FAQSActivity   onResume");
		super.onResume();
	}

}
